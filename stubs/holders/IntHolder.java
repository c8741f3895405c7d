// Stand-in for the boxed Integer that datatransport's event-store module provides (the schema version).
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
