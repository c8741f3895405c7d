package app.request;

/**
 * What a TabsProvider hands out; it has no members of its own.
 */
public interface Delegate {
}
