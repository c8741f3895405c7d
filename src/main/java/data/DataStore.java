package data;

/**
 * A fresh per-request object the app's service provider hands out (index 6); it holds nothing.
 */
public final class DataStore {
}
