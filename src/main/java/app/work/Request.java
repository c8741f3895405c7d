package app.work;

/**
 * A request whose frames a RequestManager hands to its dispatcher.
 */
public final class Request {
}
