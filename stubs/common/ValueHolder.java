// Stand-in for a library's one-value holder (a load failure's cause, a model cache).
package common;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
