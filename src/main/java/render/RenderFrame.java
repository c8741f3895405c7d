package render;

/**
 * The frame a RequestManager's dispatcher is handed with a request (ObjectManagerUpdateTask kind 7).
 */
public class RenderFrame {
}
