package graphics;

/**
 * The sky layers' name for a vertex array.
 */
public class Strip extends render.Strip {
  public Strip(int kind) {
    super(kind);
  }
}
