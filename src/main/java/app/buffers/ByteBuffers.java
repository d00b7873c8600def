/*
 * Supplies a zero-capacity heap buffer, newly allocated on each call.
 */
package app.buffers;

import java.nio.ByteBuffer;

public class ByteBuffers {
    public static ByteBuffer empty() {
        return ByteBuffer.allocate(0);
    }
}
