// Stand-in for Dagger's Provider (also serves what callers named inject.Provider and di.Provider).
package O4;

public interface Provider {
    Object get();
}
