/*
 * Passes reads through to the wrapped source. When a read throws an IOException, it stores the
 * exception in the holder before rethrowing it, so both the caller and the holder see it.
 */
package unnamed;

import java.io.IOException;

public class ErrorRecordingSource extends ForwardingSource {

	public final ErrorCatchingCall.Holder holder;

	public ErrorRecordingSource(ErrorCatchingCall.Holder holder, Source delegate) {
		super(delegate);
		this.holder = holder;
	}

	@Override
	public long read(Buffer sink, long byteCount) throws IOException {
		try {
			return super.read(sink, byteCount);
		} catch (IOException error) {
			holder.thrownException = error;
			throw error;
		}
	}
}
