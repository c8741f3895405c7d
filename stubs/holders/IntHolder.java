// Stand-in for a provided boxed int (a schema version number handed out by a provider).
package holders;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
