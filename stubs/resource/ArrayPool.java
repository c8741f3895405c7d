// Stand-in for Glide's array pool: the loader here allocates its buffers plainly, so nothing is pooled.
package resource;

public final class ArrayPool {
}
