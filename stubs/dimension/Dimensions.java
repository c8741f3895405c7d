// Stand-in for a Material shape size.
package dimension;

public class Dimensions {
}
