/*
 * Exception that carries the parsed text as a String and the index where parsing failed, with or
 * without a cause.
 */
package unnamed;

public class TextParseException extends AppRuntimeException2 {
    public static final long serialVersionUID = 4304633501674722597L;
    public final int errorIndex;
    public final String text;

    public TextParseException(String message, CharSequence parsedText, int errorIndex) {
        super(message);
        // toString takes the text as it is at this moment, so later changes to a mutable input do
        // not alter the stored text. A null input throws here.
        this.text = parsedText.toString();
        this.errorIndex = errorIndex;
    }

    public TextParseException(String message, CharSequence parsedText, int errorIndex, Throwable cause) {
        super(message, cause);
        this.text = parsedText.toString();
        this.errorIndex = errorIndex;
    }
}
