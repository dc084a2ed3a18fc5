/*
 * Joins tags and key:value pairs into one string, separated by semicolons in call order; the add
 * methods return this for chaining.
 */
package unnamed;

public final class QueryBuilder {

	public final StringBuilder builder;
	public static final Companion COMPANION = new Companion(null);

	public final QueryBuilder addTag(String tag) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		appendSeparator();
		builder.append(tag);

		return this;
	}

	public final String build() {
		String value = builder.toString();
		Intrinsics.checkNotNullExpressionValue(value, "stringBuilder.toString()");

		return value;
	}

	public final QueryBuilder addKeyValue(String key, String value) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(value, "value");
		appendSeparator();
		builder.append(key).append(":").append(value);

		return this;
	}

	public final void appendSeparator() {
		// No separator goes before the first entry, so addTag("a").addKeyValue("k", "v").build()
		// gives "a;k:v".
		if (!(builder.length() == 0)) {
			builder.append(";");
		}
	}

	public QueryBuilder() {
		this.builder = new StringBuilder();
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(ConstructorMarker marker) {
			this();
		}
	}
}
