/*
 * Writer that collects characters and sends each completed line to the debug log under a fixed
 * tag.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public class LogWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public final void flushBuffer() {
        // An empty buffer logs nothing, so consecutive newlines produce no blank entries.
        if (this.buffer.length() > 0) {
            String message = this.buffer.toString();
            Log.d(this.tag, message);
            StringBuilder buffer = this.buffer;
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] chars, int offset, int count) {
        // Newline characters are never buffered; each one ends the current line. For example,
        // "a\nb" logs "a" and keeps "b" until flush, close or the next newline.
        for (int i = 0; i < count; i++) {
            char next = chars[offset + i];
            if (next == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(next);
            }
        }
    }
}
