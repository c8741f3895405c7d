// Stand-in for AndroidX ViewModelProvider: its Factory.
package androidx.lifecycle;

import factory.CreationArgs;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass, CreationArgs extras);
    }
}
