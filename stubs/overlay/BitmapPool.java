// Stand-in for Material's elevation overlay provider; a shape drawable's state only holds it (null).
package overlay;

public final class BitmapPool {
}
