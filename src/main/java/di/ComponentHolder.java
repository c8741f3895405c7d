package di;

/**
 * An activity that holds its own component.
 */
public interface ComponentHolder {
    Object getComponent();
}
