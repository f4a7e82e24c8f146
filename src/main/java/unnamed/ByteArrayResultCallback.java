/*
 * Forwards each byte array passed to onResult into the result source of the holder given at
 * construction.
 */
package unnamed;

public final class ByteArrayResultCallback extends ByteArrayCallback {

	final ResultHolder holder;

	public ByteArrayResultCallback(ResultHolder holder, CallbackContext context) {
		super(context);
		this.holder = holder;
	}

	@Override
	public final void onResult(byte[] result) {
		holder.resultSource.setResult(result);
	}
}
