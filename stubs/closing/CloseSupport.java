// Stand-in for Guava's Closer logging: where suppressed close failures are logged when they cannot be attached.
package closing;

import java.util.logging.Logger;

public final class CloseSupport {
    public static final Logger logger = Logger.getLogger(CloseSupport.class.getName());
}
