/*
 * Parses vCard text line by line and drives its builders through start, startEntry, property,
 * endEntry and end. parse unfolds continuation lines into one logical line; handleLine splits it
 * and returns whether a card is open, which parse carries to the next line. A malformed line stops
 * parsing with an OperationException, yet the builders always get end.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads vCard text (versions 2.1 and 3.0): unfolds the lines, splits each into name, parameters and
 * value, and hands the cards to its builders. A BEGIN of anything but a card ends the reading with
 * an {@link OperationException}.
 */
public class VCardReader {

    public final List<VCardEntryBuilder> builders = new ArrayList<>();
    /**
     * Volatile so a complete() from another thread is seen at the next loop test.
     */
    public volatile boolean cancelled;

    public void addBuilder(VCardEntryBuilder builder) {
        builders.add(builder);
    }

    /** Ends the reading before the next line: the import was cancelled. */
    public void complete() {
        cancelled = true;
    }

    public void parse(InputStream input) throws IOException, OperationException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
        for (VCardEntryBuilder builder : builders) {
            builder.start();
        }
        try {
            boolean inCard = false;
            String pending = null;
            String line;
            while (!cancelled && (line = reader.readLine()) != null) {
                // A line that starts with a space or a tab continues the one before.
                if (pending != null && line.length() > 0 && (line.charAt(0) == ' ' || line.charAt(0) == '\t')) {
                    pending += line.substring(1);
                    continue;
                }
                if (pending != null) {
                    inCard = handleLine(pending, inCard);
                }
                // A blank line is dropped and ends the pending line, so an indented line after it
                // starts a new one.
                pending = line.trim().length() == 0 ? null : line;
            }
            // Without this the input's last line, usually END, would never be handled.
            if (pending != null && !cancelled) {
                handleLine(pending, inCard);
            }
        } finally {
            for (VCardEntryBuilder builder : builders) {
                builder.end();
            }
        }
    }

    public boolean handleLine(String line, boolean inCard) throws OperationException {
        int colon = line.indexOf(':');
        if (colon < 0) {
            throw new OperationException("Not a vCard line: " + line);
        }
        // Only the first ':' splits, so values such as URLs may hold more colons; parameters are
        // split at every ';'.
        String[] head = line.substring(0, colon).split(";");
        // Locale.US keeps case mapping fixed, e.g. "begin" becomes "BEGIN" in any locale.
        String name = head[0].toUpperCase(Locale.US);
        String value = line.substring(colon + 1);
        if (name.equals("BEGIN")) {
            // A BEGIN inside an open card is refused as well.
            if (!value.trim().equalsIgnoreCase("VCARD") || inCard) {
                throw new OperationException("Unexpected BEGIN:" + value);
            }
            for (VCardEntryBuilder builder : builders) {
                builder.startEntry();
            }
            return true;
        }
        if (!inCard) {
            throw new OperationException("Property outside a card: " + name);
        }
        // END's value is not checked; any END closes the card.
        if (name.equals("END")) {
            for (VCardEntryBuilder builder : builders) {
                builder.endEntry();
            }
            return false;
        }
        List<String> params = new ArrayList<>();
        for (int i = 1; i < head.length; i++) {
            params.add(head[i]);
        }
        for (VCardEntryBuilder builder : builders) {
            builder.property(name, params, value);
        }
        return true;
    }
}
