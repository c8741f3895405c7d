// Stand-in for the image loader's logger.
package logging;

public final class Logger {
    public static void log(Throwable t) {
        helpers.Util.logError(t);
    }
}
