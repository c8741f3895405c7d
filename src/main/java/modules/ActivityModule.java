package modules;

/**
 * What the splash screen's presenter is built with: the app component serves as it.
 */
public interface ActivityModule {
}
