/*
 * Recycler adapter whose viewType, fixed at construction, gives every row the same layout and
 * holder. With 0, StarData is shown in four text views. With 1, SatelliteData is shown as a title
 * and subtitle. Any other value shows "##"-separated strings with a 1-based row number.
 * onCreateViewHolder inflates the layout and stores the looked-up views in the holder.
 * onBindViewHolder casts both that holder and items.get(i) to the types for the same viewType.
 */
package app.planets;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.SatelliteData;
import model.StarData;
import recycler.BaseAdapter;
import recycler.BaseHolder;

public final class InfoAdapter extends BaseAdapter {
    /**
     * The elements must be of the type viewType expects, or binding throws ClassCastException. The
     * list stays null until assigned, so getItemCount throws NullPointerException if called first.
     */
    public List items;
    public final int viewType;

    public InfoAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        // Every viewType shows one row per list element.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseHolder baseHolder, int i) {
        switch (viewType) {
            case 0:
                // Each field is read from the element at the same position, so the row reflects
                // the list as it is at bind time.
                DetailHolder holder = (DetailHolder) baseHolder;
                holder.firstText.setText(((StarData) items.get(i)).name);
                holder.secondText.setText(((StarData) items.get(i)).value);
                holder.thirdText.setText(((StarData) items.get(i)).description);
                holder.fourthText.setText(((StarData) items.get(i)).type);
                break;
            case 1:
                SimpleHolder simpleHolder = (SimpleHolder) baseHolder;
                simpleHolder.titleView.setText(((SatelliteData) items.get(i)).title);
                simpleHolder.subtitleView.setText(((SatelliteData) items.get(i)).subtitle);
                break;
            default:
                ItemHolder itemHolder = (ItemHolder) baseHolder;
                // Rows are numbered from 1: position 0 shows "1", position 4 shows "5".
                itemHolder.numberView.setText(String.valueOf(i + 1));
                // For "Alpha##12" the title is "Alpha" and the value is "12". A string without
                // "##" splits into one element, so index 1 throws ArrayIndexOutOfBoundsException.
                itemHolder.titleView.setText(((String) items.get(i)).split("##")[0]);
                itemHolder.valueView.setText(((String) items.get(i)).split("##")[1]);
                break;
        }
    }

    @Override
    public final BaseHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        // The argument i is not read; the layout depends only on this adapter's viewType.
        switch (viewType) {
            case 0:
                // With attachToRoot set to false, the RecyclerView adds the row itself. The parent
                // is still used for the layout params.
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558470, recyclerView, false);
                DetailHolder detailHolder = new DetailHolder(itemView);
                // The same layout and view ids are inflated by PlanetAdapter for its viewType 1,
                // so editing that layout changes both lists.
                detailHolder.firstText = (TextView) itemView.findViewById(2131362439);
                detailHolder.secondText = (TextView) itemView.findViewById(2131362435);
                detailHolder.thirdText = (TextView) itemView.findViewById(2131362441);
                detailHolder.fourthText = (TextView) itemView.findViewById(2131362446);
                LinearLayout linearLayout = (LinearLayout) itemView.findViewById(2131362127);
                return detailHolder;
            case 1:
                View itemView2 = LayoutInflater.from(recyclerView.getContext()).inflate(2131558469, recyclerView, false);
                SimpleHolder simpleHolder = new SimpleHolder(itemView2);
                simpleHolder.titleView = (TextView) itemView2.findViewById(2131362436);
                simpleHolder.subtitleView = (TextView) itemView2.findViewById(2131362451);
                return simpleHolder;
            default:
                View itemView3 = LayoutInflater.from(recyclerView.getContext()).inflate(2131558471, recyclerView, false);
                ItemHolder itemHolder = new ItemHolder(itemView3);
                itemHolder.numberView = (TextView) itemView3.findViewById(2131362430);
                itemHolder.titleView = (TextView) itemView3.findViewById(2131362449);
                itemHolder.valueView = (TextView) itemView3.findViewById(2131362448);
                return itemHolder;
        }
    }
}
