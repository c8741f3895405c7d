// Stand-in for Glide's pool factory: makes a fresh object when a pool is empty.
package factory;

public interface ObjectFactory {
    Object newInstance();
}
