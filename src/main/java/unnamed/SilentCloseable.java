/*
 * Shared Closeable whose close hands off to the static CloseHandler.onClose, declaring no
 * IOException.
 */
package unnamed;

import java.io.Closeable;

public final class SilentCloseable implements Closeable {

	public static final SilentCloseable INSTANCE = new SilentCloseable();

	@Override
	public void close() {
		CloseHandler.onClose();
	}
}
