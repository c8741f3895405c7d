package render;

/**
 * The layers' name for an index buffer.
 */
public class Mesh extends gl.IndexBuffer {
}
