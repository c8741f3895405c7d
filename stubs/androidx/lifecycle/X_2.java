// Stand-in for AndroidX ViewModelProvider.Factory.
package androidx.lifecycle;

import factory.CreationArgs;

public interface X_2 {
    U_2 t(Class modelClass, CreationArgs extras);
}
