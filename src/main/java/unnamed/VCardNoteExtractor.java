/*
 * Pulls the note items out of vCard text. extractNote parses the text as UTF-8 with a VCardReader
 * whose builder reports to a VCardNoteListener. It then blocks on a one-count latch that the
 * listener releases and returns whatever note the listener collected. Text that does not start
 * with BEGIN:VCARD yields null, and so does any parse, I/O or interrupt failure, after it is
 * logged.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class VCardNoteExtractor implements NoteExtractor {

    @Override
    public boolean isVCard(String text) {
        // The prefix check is case-sensitive and allows no leading whitespace.
        return text.startsWith("BEGIN:VCARD");
    }

    @Override
    public String extractNote(String text) {
        if (!isVCard(text)) {
            return null;
        }
        VCardReader reader = new VCardReader();
        final VCardEntryBuilder format = new VCardEntryBuilder(-1040187391);
        final VCardNoteListener listener = new VCardNoteListener();
        format.addListener(listener);
        reader.addBuilder(format);
        InputStream inputStream = null;
        try {
            CountDownLatch latch = new CountDownLatch(1);
            // The latch is handed to the listener before parse runs, because the listener counts
            // it down from callbacks made during parsing.
            listener.setLatch(latch);
            inputStream = new ByteArrayInputStream(text.getBytes("UTF-8"));
            reader.parse(inputStream);
            long start = System.currentTimeMillis();
            // The listener releases the latch once the entry has been handled or parsing ended.
            latch.await();
            Logger3.debug("VCardNoteExtractor", "VCARD reading: " + (System.currentTimeMillis() - start));
            return listener.getNote();
        } catch (OperationException e) {
            Logger3.error("VCardNoteExtractor", "read note failed", e);
        } catch (IOException e) {
            Logger3.error("VCardNoteExtractor", "read note failed", e);
        } catch (InterruptedException e) {
            Logger3.error("VCardNoteExtractor", "read note failed", e);
        } finally {
            CursorCloser.closeQuietly(inputStream);
        }
        return null;
    }

    private static class VCardNoteListener implements ViewStateCallback {

        public String note;

        public CountDownLatch latch;

        public String getNote() {
            return note;
        }

        public void setLatch(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void setState(ResultEvent resultEvent) {
            List<ResultEvent.NoteItem> events = resultEvent.getNotes();
            // With no notes, the latch is released and note stays null, so extractNote returns
            // null.
            if (events == null || events.size() == 0) {
                latch.countDown();
                return;
            }
            // Each note is followed by a newline, so notes "a" and "b" give "a\nb\n".
            StringBuilder noteBuilder = new StringBuilder();
            for (ResultEvent.NoteItem event : events) {
                noteBuilder.append(event.getText());
                noteBuilder.append("\n");
            }
            this.note = noteBuilder.toString();
            latch.countDown();
        }

        @Override
        public void onDetach() {
            // Detaching also releases the latch, so extractNote stops waiting even when no entry
            // arrives; an extra countDown on a latch already at zero does nothing.
            latch.countDown();
        }

        @Override
        public void onStart() {
        }
    }
}
