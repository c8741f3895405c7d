// Stand-in for AndroidX lifecycle CreationExtras: keyed values handed to view-model initializers.
package factory;

import java.util.HashMap;

public class CreationArgs extends HashMap<Object, Object> {
}
