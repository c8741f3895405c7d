// Stand-in for the event store's default limits (handed out by a provider).
package config;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
