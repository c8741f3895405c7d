// Stand-in for DiscreteScrollView's OnItemChangedListener: told which item the picker has centred.
package M4;

import recycler.ItemHolder;

public interface ItemChangedListener {
    void onCurrentItemChanged(ItemHolder holder, int adapterPosition);
}
