// Stand-in for AndroidX SimpleArrayMap.
package collection;

import java.util.HashMap;

public class SmallMap extends HashMap<Object, Object> {
}
