// Stand-in for the menu provider an AndroidX FragmentManager adds to its host: items go to the fragments.
package androidx.fragment.app;

public class K_2 {
    public final FragmentManager a;

    public K_2(FragmentManager a) {
        this.a = a;
    }
}
