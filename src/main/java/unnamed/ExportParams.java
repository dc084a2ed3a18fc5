/*
 * Base of the export value kinds, each of which renders itself as text through getText.
 */
package unnamed;

/**
 * The value that a card sends to a CRM field: a text, a boolean or a picklist entry, as text.
 */
public abstract class ExportParams {
    public ExportParams() {
    }

    public ExportParams(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getText();
}
