package graphics;

/**
 * The texture of one sky image (ImageLayer); image is the bitmap it shows.
 */
public class ImageHolder extends Backdrop {
  public ImageHolder(int id, boolean loaded) {
    super(id, loaded);
  }
}
