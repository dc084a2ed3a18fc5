package unnamed;

/**
 * The CRM export screen's row callbacks (its fields and values list): a row's switch, tap, value
 * pick and delete, as TextCallback names them.
 */
public interface ExportTextView extends TextCallback {
}
