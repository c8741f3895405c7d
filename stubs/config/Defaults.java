// Stand-in for datatransport's EventStoreConfig: the event store's default limits (OrientedHelper kind 3).
package config;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
