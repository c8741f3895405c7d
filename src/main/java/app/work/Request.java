package app.work;

/**
 * A named request whose frames a RequestManager hands to its dispatcher.
 */
public final class Request {
    public final String name;

    public Request(String name) {
        this.name = name;
    }
}
