// Stand-in for Glide's ModelLoaderFactory.
package model;

public interface DataLoaderFactory {
    DataLoader buildLoader(LoaderRegistry registry);
}
