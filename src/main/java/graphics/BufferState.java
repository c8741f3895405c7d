package graphics;

import java.nio.Buffer;

/**
 * What GL is handed for one array: a direct copy of the data (remade when null), its element count,
 * and a GL buffer name (-1: none, the copy is passed from client memory).
 */
public class BufferState {
  public Buffer data;
  public int size;
  public int handle = -1;
}
