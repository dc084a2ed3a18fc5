/*
 * Holds an Android Context and a Lazy whose loader receives this holder. getContext is a static
 * read of the context for code outside the class. Companion has no members.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder2 implements ContextService {

	public static final Companion COMPANION = new Companion(null);
	public final Lazy lazy;
	public final Context context;

	public static final class Companion {
		public Companion() {
		}

		public Companion(ConstructorMarker marker) {
			this();
		}
	}

	public ContextHolder2(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		lazy = Lazies.lazy(new ContextHolder2Loader(this));
	}

	public static final Context getContext(ContextHolder2 holder) {
		return holder.context;
	}

}
