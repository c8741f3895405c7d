package graphics;

/**
 * The sky layers' name for a Pair.
 */
public class Pair extends render.Pair {
  public Pair(Object first, Object second) {
    super(first, second);
  }
}
