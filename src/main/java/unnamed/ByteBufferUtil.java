/*
 * Writes the remaining bytes of a ByteBuffer to an OutputStream by one of three routes: straight
 * from its backing array, through a FileOutputStream's channel reached by field offset, or by
 * copying through a scratch array. The channel offset is computed once, from the class loaded just
 * above it. The scratch array is held per thread through a soft reference, so the collector may
 * drop it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class ByteBufferUtil {
    public static final ThreadLocal<SoftReference<byte[]>> BUFFER_CACHE = new ThreadLocal<>();
    public static final int MAX_CACHED_SIZE = 16384;
    public static final int MIN_BUFFER_SIZE = 1024;
    public static final Class<?> FILE_OUTPUT_STREAM = loadClass("java.io.FileOutputStream");
    public static final long CHANNEL_OFFSET = getChannelFieldOffset(FILE_OUTPUT_STREAM);
    public static final float SHRINK_RATIO = 0.5f;

    public static void cacheBuffer(byte[] buffer) {
        BUFFER_CACHE.set(new SoftReference<>(buffer));
    }

    public static void clearCache() {
        BUFFER_CACHE.set(null);
    }

    public static byte[] getCachedBuffer() {
        SoftReference<byte[]> softReference = BUFFER_CACHE.get();
        if (softReference == null) {
            return null;
        }
        return softReference.get();
    }

    // Offset of the stream's "channel" field, or -1 when it cannot be read directly.
    public static long getChannelFieldOffset(Class<?> cls) {
        try {
            if (cls != null && UnsafeUtil.hasUnsafeArrayOperations()) {
                return UnsafeUtil.objectFieldOffset(cls.getDeclaredField("channel"));
            }
        } catch (Throwable unused) {
        }
        return -1L;
    }

    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    /**
     * True only when the cached array is both too small and under half the request. Example: a
     * request of 4000 with a 3000-byte cache gives false, so the smaller array is reused and the
     * copy loop writes 3000 then 1000 bytes; a 1500-byte cache gives true.
     */
    public static boolean needsReallocation(int required, int current) {
        return current < required && ((float) current) < ((float) required) * SHRINK_RATIO;
    }

    public static byte[] acquireBuffer(int size) {
        int max = Math.max(size, MIN_BUFFER_SIZE);
        byte[] cachedBuffer = getCachedBuffer();
        if (cachedBuffer == null || needsReallocation(max, cachedBuffer.length)) {
            byte[] buffer = new byte[max];
            // Requests above 16384 bytes get a fresh array that is not cached, leaving any smaller
            // cached array in place.
            if (max <= MAX_CACHED_SIZE) {
                cacheBuffer(buffer);
            }
            return buffer;
        }
        return cachedBuffer;
    }

    public static boolean writeViaChannel(ByteBuffer byteBuffer, OutputStream outputStream) throws IOException {
        long offset = CHANNEL_OFFSET;
        // A negative offset also covers a FileOutputStream class that failed to load, so
        // isInstance is never called on null.
        if (offset < 0 || !FILE_OUTPUT_STREAM.isInstance(outputStream)) {
            return false;
        }
        WritableByteChannel writableByteChannel = null;
        try {
            writableByteChannel = (WritableByteChannel) UnsafeUtil.getObject(outputStream, offset);
        } catch (ClassCastException unused) {
        }
        if (writableByteChannel == null) {
            return false;
        }
        writableByteChannel.write(byteBuffer);
        return true;
    }

    public static void writeBuffer(ByteBuffer byteBuffer, OutputStream outputStream) throws IOException {
        // Saved so the finally block can restore it: the channel and copy routes advance the
        // position, and callers see the buffer's position unchanged afterwards.
        int position = byteBuffer.position();
        try {
            if (byteBuffer.hasArray()) {
                outputStream.write(byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining());
            } else if (!writeViaChannel(byteBuffer, outputStream)) {
                byte[] acquireBuffer = acquireBuffer(byteBuffer.remaining());
                while (byteBuffer.hasRemaining()) {
                    int min = Math.min(byteBuffer.remaining(), acquireBuffer.length);
                    byteBuffer.get(acquireBuffer, 0, min);
                    outputStream.write(acquireBuffer, 0, min);
                }
            }
        } finally {
            ((Buffer) byteBuffer).position(position);
        }
    }
}
