// Stand-in for Glide's Option: a named load setting with its default.
package load;

public final class LoadOption {
    public final Object defaultValue;
    public final String key;

    private LoadOption(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    /**
     * Glide rejects an empty key; this stub accepts any key.
     */
    public static LoadOption of(Object defaultValue, String key) {
        return new LoadOption(defaultValue, key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadOption && key.equals(((LoadOption) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
