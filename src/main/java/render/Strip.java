package render;

import graphics.BufferState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * One vertex array: kind 3 holds positions (x, y, z), 2 texture coordinates (u, v), 4 RGBA colours.
 */
public class Strip {
  public final int kind;
  public final BufferState buffer = new BufferState();
  // Vertices held.
  public int count;
  int[] values = new int[0];
  int used;

  public Strip(int kind) {
    this.kind = kind;
  }

  // A strip of the four corners of a rectangle centred on the origin, in triangle strip order.
  public static Strip quad(float halfWidth, float halfHeight) {
    Strip quad = new Strip(3);
    quad.reserve(4);
    quad.putVec3(-halfWidth, -halfHeight, 0);
    quad.putVec3(-halfWidth, halfHeight, 0);
    quad.putVec3(halfWidth, -halfHeight, 0);
    quad.putVec3(halfWidth, halfHeight, 0);
    return quad;
  }

  // Empties the strip with room for n vertices; GL is handed a fresh copy at the next bind.
  public void reserve(int n) {
    values = new int[Math.max(0, n) * (kind == 4 ? 1 : kind)];
    used = count = 0;
    buffer.data = null;
  }

  public void putVec3(float x, float y, float z) {
    put(x);
    put(y);
    put(z);
    count++;
  }

  public void putVec2(float u, float v) {
    put(u);
    put(v);
    count++;
  }

  // Stores an ARGB colour as the R, G, B, A bytes GL reads.
  public void putColor(int argb) {
    putBits((argb & 0xff00ff00) | (argb << 16 & 0xff0000) | (argb >> 16 & 0xff));
    count++;
  }

  void put(float value) {
    putBits(Float.floatToRawIntBits(value));
  }

  void putBits(int bits) {
    if (used == values.length) {
      values = Arrays.copyOf(values, used * 2 + 12);
    }
    values[used++] = bits;
    buffer.data = null;
  }

  // Hands the array to GL as the vertex, texture coordinate or colour pointer.
  public void bind(GL10 gl) {
    if (buffer.data == null) {
      buffer.data = ByteBuffer.allocateDirect(used * 4).order(ByteOrder.nativeOrder()).asIntBuffer()
          .put(values, 0, used).position(0);
      buffer.size = count;
    }
    if (kind == 3) {
      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buffer.data);
    } else if (kind == 2) {
      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffer.data);
    } else {
      gl.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, buffer.data);
    }
  }
}
