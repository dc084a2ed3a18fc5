/*
 * Formats the stored text against each ParamState passed to reduce, using TextFormatter.format,
 * and returns the resulting String.
 */
package unnamed;

public final class TextStateReducer extends FunctionBase<String> implements Function1<ParamState, String> {
	public final CharSequence text;

	@Override
	public final String reduce(ParamState it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return TextFormatter.format(text, it);
	}

	public TextStateReducer(CharSequence charSequence) {
		super(1);
		this.text = charSequence;
	}
}
