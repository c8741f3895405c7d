// Stand-in for AndroidX's Consumer: receives a result.
package callbacks;

public interface ResultConsumer {
    void accept(Object value);
}
