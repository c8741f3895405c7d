package data;

/**
 * A fresh per-request object the app's service provider hands out (index 4); it holds nothing.
 */
public final class ApiClient {
}
