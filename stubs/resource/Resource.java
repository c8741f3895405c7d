// Stand-in for Glide's Resource: a decoded picture.
package resource;

public final class Resource {
    public final Object value;

    public Resource(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
