// Stand-in for Kotlin's DefaultConstructorMarker: a type used only to tell constructors apart.
package e5;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
