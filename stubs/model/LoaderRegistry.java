// Stand-in for Glide's MultiModelLoaderFactory: finds the loader registered for a model and data class.
package model;

import java.util.ArrayList;
import java.util.List;

public final class LoaderRegistry {
    // Entries of {model class, data class, DataLoaderFactory}, tried in order.
    public final List<Object[]> entries = new ArrayList<>();

    public DataLoader build(Class modelClass, Class dataClass) {
        for (Object[] entry : entries) {
            if (((Class) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) entry[1])) {
                return ((DataLoaderFactory) entry[2]).buildLoader(this);
            }
        }
        throw new IllegalStateException("No loader for " + modelClass + " to " + dataClass);
    }
}
