// Stand-in for Glide's Options: the settings of one load.
package load;

import java.util.HashMap;
import java.util.Map;

public final class LoadOptions {
    public final Map<LoadOption, Object> values = new HashMap<>();

    // The value set for the option, else its default.
    public Object get(LoadOption option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
