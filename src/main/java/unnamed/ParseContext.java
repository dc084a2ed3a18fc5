package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Context used during parsing.
 * <p>
 * This class represents the current state of the parse.
 * It has the ability to store and retrieve the parsed values and manage optional segments.
 * It also provides key information to the parsing methods.
 */
public final class ParseContext {
    /**
     * Whether to be strict.
     */
    public boolean strict;

    /**
     * Whether to be case sensitive.
     */
    public boolean caseSensitive;
    /**
     * The locale to use.
     */
    public Locale locale;
    /**
     * The chronology to use.
     */
    public Chronology chronology;
    /**
     * The zone to use.
     */
    public ZoneId zone;
    /**
     * The resolver style to use.
     */
    public ResolverStyle resolverStyle;
    /**
     * The list of parsed data.
     */
    public final ArrayList<ParseState> states = new ArrayList<>();

    //-----------------------------------------------------------------------

    /**
     * Creates a new instance of the context.
     *
     * @param overrideParserSettings the override parser settings, not null
     */
    public ParseContext(ParserSettings overrideParserSettings) {
        super();
        this.caseSensitive = true;
        this.strict = true;
        this.locale = overrideParserSettings.getLocale();
        this.chronology = overrideParserSettings.getChronology();
        this.resolverStyle = overrideParserSettings.getResolverStyle();
        this.zone = overrideParserSettings.getZone();
        // The states list always holds at least one entry, so currentState never reads an empty
        // list.
        this.states.add(new ParseState());
    }

    /**
     * Create a copy for use when building optional segments.
     *
     * @param ctx the context to copy, not null
     */
    public ParseContext(ParseContext ctx) {
        super();
        this.locale = ctx.locale;
        this.chronology = ctx.chronology;
        this.resolverStyle = ctx.resolverStyle;
        this.zone = ctx.zone;
        this.caseSensitive = ctx.caseSensitive;
        this.strict = ctx.strict;
        // The copy starts with a fresh empty state; parsed fields of the source context are not
        // carried over.
        this.states.add(new ParseState());
    }

    /**
     * Returns the override zone of the given context.
     *
     * @param context the context, not null
     * @return the override zone
     */
    public static ZoneId zoneOf(ParseContext context) {
        return context.zone;
    }

    /**
     * Creates and returns a copy of this context.
     *
     * @return the new context, not null
     */
    public ParseContext copy() {
        return new ParseContext(this);
    }

    //-----------------------------------------------------------------------

    /**
     * Gets whether the parse is case sensitive.
     *
     * @return true if parsing is case sensitive
     */
    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     * Sets whether the parse is case sensitive, affecting
     * how the input text is matched against fixed text.
     *
     * @param caseSensitive whether the parse is case sensitive
     */
    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    //-----------------------------------------------------------------------

    /**
     * Helper to compare two {@code CharSequence} instances.
     * This uses {@link #isCaseSensitive()}.
     *
     * @param s1     the first character sequence, not null
     * @param offset the offset for s1
     * @param s2     the second character sequence, not null
     * @param pos    the offset for s2
     * @param length the length to check, valid
     * @return true if equal
     */
    public boolean regionMatches(CharSequence s1, int offset, CharSequence s2, int pos, int length) {
        // Bounds are checked first so charAt never runs past either sequence; a region that would
        // overrun counts as no match.
        if (offset + length > s1.length() || pos + length > s2.length()) {
            return false;
        }
        if (isCaseSensitive()) {
            for (int i = 0; i < length; i++) {
                char ch1 = s1.charAt(offset + i);
                char ch2 = s2.charAt(pos + i);
                if (ch1 != ch2) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < length; i++) {
                char ch1 = s1.charAt(offset + i);
                char ch2 = s2.charAt(pos + i);
                // Both upper and lower case are compared because some characters match only in one
                // of the two case forms.
                if (ch1 != ch2 && Character.toUpperCase(ch1) != Character.toUpperCase(ch2) &&
                        Character.toLowerCase(ch1) != Character.toLowerCase(ch2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gets whether the parse is strict.
     *
     * @return true if parsing is strict
     */
    public boolean isStrict() {
        return strict;
    }

    /**
     * Sets whether the parse is strict.
     *
     * @param strict whether the parse is strict
     */
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    //-----------------------------------------------------------------------

    /**
     * Gets the locale.
     *
     * @return the locale, not null
     */
    public Locale getLocale() {
        return locale;
    }

    //-----------------------------------------------------------------------

    /**
     * Gets the chronology given by the parser settings.
     *
     * @return the chronology
     */
    public Chronology getChronology() {
        return chronology;
    }

    //-----------------------------------------------------------------------

    /**
     * Gets the effective resolver style to use during the parse.
     * <p>
     * This returns the style of the current state if set, else the override style,
     * else the default one.
     *
     * @return the resolver style, not null
     */
    public ResolverStyle getResolverStyle() {
        // Resolution order is the current state's style, then the settings style, then the
        // default, so a null never comes back.
        ResolverStyle style = currentState().resolver;
        if (style == null) {
            style = resolverStyle;
            if (style == null) {
                style = DefaultResolverStyle.INSTANCE;
            }
        }
        return style;
    }

    //-----------------------------------------------------------------------

    /**
     * Gets the value of the specified field.
     * <p>
     * This will return the field value, which may have been created by parsing.
     * If it has not been parsed, then the value will be null.
     *
     * @param field the field to query from the map, null returns null
     * @return the value mapped to the specified field, null if field was not parsed
     */
    public Long getField(TemporalField field) {
        return currentState().fieldValues.get(field);
    }

    /**
     * Stores the value of the specified field to be output.
     * <p>
     * The value of this field can be retrieved by calling {@link #getField(TemporalField)}.
     *
     * @param field the field to set in the field set, not null
     * @param value the value to set in the field set
     * @param errorPos the position to compare for error
     * @param successPos the position to compare for success
     * @return the new position
     */
    public int putField(TemporalField field, long value, int errorPos, int successPos) {
        // A null field is rejected before the map is touched.
        Checks.requireNonNull(field, "field");
        Long old = currentState().fieldValues.put(field, value);
        // A repeated field with the same value is accepted; a conflicting value is stored anyway
        // but the caller gets the complement of errorPos, e.g. errorPos 5 gives -6.
        return (old == null || old.longValue() == value) ? successPos : ~errorPos;
    }

    //-----------------------------------------------------------------------

    /**
     * Sets the parsed zone.
     *
     * @param region  the parsed zone, not null
     */
    public void setZone(ZoneId region) {
        Checks.requireNonNull(region, "zone");
        currentState().zone = region;
    }

    /**
     * Marks the current state as done.
     */
    public void setDone() {
        currentState().done = true;
    }

    //-----------------------------------------------------------------------

    /**
     * Helper to compare two characters.
     * This uses {@link #isCaseSensitive()}.
     *
     * @param ch1 the first character
     * @param ch2 the second character
     * @return true if equal
     */
    public boolean charsEqual(char ch1, char ch2) {
        if (isCaseSensitive()) {
            return ch1 == ch2;
        }
        return charsMatchIgnoreCase(ch1, ch2);
    }

    /**
     * Compares two characters ignoring case, converting to upper case and then lower case.
     *
     * @param ch1  the first character
     * @param ch2  the second character
     * @return true if the two characters are the same, ignoring case
     */
    public static boolean charsMatchIgnoreCase(char ch1, char ch2) {
        // Matching on either case form covers characters whose upper-case forms differ but
        // lower-case forms agree.
        return ch1 == ch2 ||
                Character.toUpperCase(ch1) == Character.toUpperCase(ch2) ||
                Character.toLowerCase(ch1) == Character.toLowerCase(ch2);
    }

    //-----------------------------------------------------------------------

    /**
     * Starts the parsing of an optional segment of the input.
     */
    public void pushState() {
        // The new top state is a copy, so an optional segment can fail without changing the state
        // below it.
        states.add(currentState().copy());
    }

    /**
     * Ends the parsing of an optional segment of the input.
     *
     * @param successful whether the optional segment was parsed successfully
     */
    public void endOptional(boolean successful) {
        if (successful) {
            // On success the copy stays on top and the state below it is dropped; on failure the
            // copy is dropped. Each call must pair with one pushState.
            states.remove(states.size() - 2);
        } else {
            states.remove(states.size() - 1);
        }
    }

    /**
     * Helper to retrieve the current parsed data.
     * @return the current parse state, not null
     */
    public final ParseState currentState() {
        // Relies on the list never being empty.
        return states.get(states.size() - 1);
    }

    /**
     * Returns the current parsed data.
     * @return the current parse state, not null
     */
    public ParseState getState() {
        return currentState();
    }

    @Override
    public String toString() {
        return currentState().toString();
    }

    /**
     * Inner class so toResolved can read the enclosing context's resolver style and override zone.
     */
    final class ParseState extends AbstractTemporalAccessor {
        public ResolverStyle resolver = null;
        public ZoneId zone = null;
        public final Map<TemporalField, Long> fieldValues = new HashMap<>();
        public boolean done;
        public ParseDefaults defaults = ParseDefaults.DEFAULT;
        public List<Object[]> pending;

        public ParseState() {}

        public ParseState copy() {
            ParseState cloned = new ParseState();
            cloned.resolver = this.resolver;
            cloned.zone = this.zone;
            // Copies field values, resolver, zone, done, defaults and pending values.
            cloned.fieldValues.putAll(this.fieldValues);
            cloned.done = this.done;
            cloned.defaults = this.defaults;
            cloned.pending = this.pending == null ? null : new ArrayList<>(this.pending);
            return cloned;
        }

        @Override
        public boolean isSupported(TemporalField field) {
            return fieldValues.containsKey(field);
        }

        @Override
        public long getLong(TemporalField field) {
            if (!fieldValues.containsKey(field)) {
                throw new UnsupportedTemporalFieldException("Unsupported field: " + field);
            }
            return fieldValues.get(field);
        }

        @Override
        public int get(TemporalField field) {
            if (!fieldValues.containsKey(field)) {
                throw new UnsupportedTemporalFieldException("Unsupported field: " + field);
            }
            Long value = fieldValues.get(field);
            // Converts the stored long to int through Checks.safeToInt.
            return Checks.safeToInt(value);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R query(TemporalQuery<R> query) {
            if (query == TemporalQueries.chronology()) {
                // The chronology query returns the chronology of the enclosing context.
                return (R) getChronology();

            } else if (query == TemporalQueries.zone() || query == TemporalQueries.zoneId()) {
                return (R) zone;

            }
            return super.query(query);
        }

        public Resolved toResolved() {
            Resolved parsed = new Resolved();
            parsed.fieldValues.putAll(fieldValues);
            // The style is read from the context's current state, not necessarily from this state.
            parsed.resolverStyle = getResolverStyle();
            if (zone != null) {
                parsed.zone = zone;
            } else {
                // A zone parsed from the input takes precedence over the zone from the parser
                // settings.
                parsed.zone = zoneOf(ParseContext.this);
            }
            parsed.done = done;
            parsed.defaults = defaults;
            return parsed;
        }

        @Override
        public String toString() {
            return fieldValues.toString() + "," + resolver + "," + zone;
        }
    }

    /**
     * Stores a pending value along with its error and success positions.
     */
    public void addPeriod(PeriodFields.Unit period, long value, int errorPos, int successPos) {
        ParseState state = currentState();
        if (state.pending == null) {
            // The pending list is created lazily so states without pending values keep it null.
            state.pending = new ArrayList<>(2);
        }
        // Entries are stored as {unit, value, errorPos, successPos} with the numbers boxed.
        state.pending.add(new Object[]{period, value, errorPos, successPos});
    }
}
