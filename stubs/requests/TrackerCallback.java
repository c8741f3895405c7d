// Stand-in for Glide's RequestManagerTreeNode: a node of the fragments that hold image requests.
package requests;

public interface TrackerCallback {
}
