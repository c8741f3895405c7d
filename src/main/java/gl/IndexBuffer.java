/*
 * Collects 16-bit triangle indices in a growable array and turns them into a direct buffer only
 * when drawn. Any change drops that buffer, so the next bind rebuilds it from the current values.
 */
package gl;

import graphics.BufferState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * Triangle indices into the strips bound before it; bind draws the triangles.
 */
public class IndexBuffer {
  public final BufferState buffer = new BufferState();
  public int count;
  short[] values = new short[0];

  public void reserve(int n) {
    values = new short[Math.max(0, n)];
    count = 0;
    buffer.data = null;
  }

  public void add(short index) {
    if (count == values.length) {
      // Grows to count × 2 + 6: an empty array becomes 6 slots, then 18, then 42.
      values = Arrays.copyOf(values, count * 2 + 6);
    }
    values[count++] = index;
    buffer.data = null;
  }

  public void bind(GL10 gl) {
    if (buffer.data == null) {
      // Two bytes per index in native byte order, as GL reads client memory. Position 0 makes GL
      // start at the first index.
      buffer.data = ByteBuffer.allocateDirect(count * 2).order(ByteOrder.nativeOrder()).asShortBuffer()
          .put(values, 0, count).position(0);
      buffer.size = count;
    }
    gl.glDrawElements(GL10.GL_TRIANGLES, count, GL10.GL_UNSIGNED_SHORT, buffer.data);
  }
}
