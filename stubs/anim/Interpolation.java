// Stand-in for DiscreteScrollView's Direction.applyTo: a distance signed by direction (-1 towards the start, 1 towards the end).
package anim;

public final class Interpolation {
    public static int computeDelta(int direction, int amount) {
        return direction * amount;
    }
}
