// Stand-in for two one-value holders: Glide's ModelCache that TimeoutUrlLoader keeps, and the image loader's
// FailReason (the cause that a failed load reports).
package common;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
