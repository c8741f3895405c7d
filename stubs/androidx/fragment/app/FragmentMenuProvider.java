// Stand-in for the menu provider an AndroidX FragmentManager adds to its host: items go to the fragments.
package androidx.fragment.app;

public class FragmentMenuProvider {
    public final FragmentManager fragmentManager;

    public FragmentMenuProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
