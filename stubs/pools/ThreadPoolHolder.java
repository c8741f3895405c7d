// Stand-in for a library's lazily built, shared fixed thread pool (RequestFactory's and SplashScreenActivity's);
// the app runs no task on it.
package pools;

public final class ThreadPoolHolder {
    public ThreadPoolHolder(int threads) {
    }
}
