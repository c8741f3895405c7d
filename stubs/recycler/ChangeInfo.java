// Stand-in for AndroidX DefaultItemAnimator's ChangeInfo: an old row fading out while its replacement fades in.
package recycler;

public final class ChangeInfo {
    public final ItemHolder oldHolder;
    public final ItemHolder newHolder;

    public ChangeInfo(ItemHolder oldHolder, ItemHolder newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }
}
