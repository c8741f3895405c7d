// Stand-in for the event store's clock settings (handed out by a provider).
package config;

public final class Settings {
    public static final Settings INSTANCE = new Settings();

    public long now() {
        return System.currentTimeMillis();
    }
}
