package catalog;

/**
 * One match of a search: the catalogue entry and what kind of object it is.
 */
public final class SearchResult {
    public final SkyCatalog.Star item;
    public final String type;

    public SearchResult(SkyCatalog.Star item, String type) {
        this.item = item;
        this.type = type;
    }

    @Override
    public String toString() {
        return item.getName();
    }
}
