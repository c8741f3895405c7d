/*
 * Lets an implementer supply a Delegate through its single method.
 */
package app.request;

public interface TabsProvider {
    Delegate getDelegate();
}
