/*
 * Declares the one conversion; it may throw ContactStorageException instead of returning lines.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Turns the card holder into the lines of a CSV file, the header line first.
 */
public interface CsvConverter {
    List<String> convert(Context context) throws ContactStorageException;
}
