// Stand-in for datatransport's event-store Clock, which OrientedHelper kind 4 provides.
package config;

public final class Settings {
    public static final Settings INSTANCE = new Settings();
}
