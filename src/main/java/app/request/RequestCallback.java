package app.request;

/**
 * Supplies the value a request task computes.
 */
public interface RequestCallback {
    Object get();
}
