package views;

/**
 * The state a view is shown in; ObjectManagerUpdateTask's view constructor takes it but keeps nothing of it.
 */
public final class ViewState {
}
