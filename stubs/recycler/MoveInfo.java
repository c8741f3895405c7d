// Stand-in for AndroidX DefaultItemAnimator's MoveInfo: a row that slides back from its old place.
package recycler;

public final class MoveInfo {
    public final ItemHolder holder;

    public MoveInfo(ItemHolder holder) {
        this.holder = holder;
    }
}
