// Stand-in for DiscreteScrollView's pending position: a position to jump to at the next layout, when valid.
package state;

public class ScrollState {
    public boolean valid;
    public int value;
}
