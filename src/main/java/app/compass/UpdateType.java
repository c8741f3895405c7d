package app.compass;

/**
 * What an ObjectManagerUpdateTask changes: everything, the positions only, or the images.
 */
public enum UpdateType {
  Reset, UpdatePositions, UpdateImages
}
