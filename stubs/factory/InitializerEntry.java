// Stand-in for AndroidX ViewModelInitializer: a model class and the function that builds it.
package factory;

public class InitializerEntry {
    public final Class<?> modelClass;
    public final Factory factory;

    public interface Factory {
        Object invoke(CreationArgs args);
    }

    public InitializerEntry(Class<?> modelClass, Factory factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
