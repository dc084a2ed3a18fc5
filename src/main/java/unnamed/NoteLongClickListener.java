package unnamed;

import android.view.View;

public class NoteLongClickListener implements View.OnLongClickListener {
    public final NotesFragment fragment;
    public final String content;

    public NoteLongClickListener(final NotesFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public boolean onLongClick(final View v) {
        // Opens the editor at the note, with the note item MIME type. Returning true consumes the long
        // click.
        NotesFragment.getContentHandler(fragment).onEditContactRequested("vnd.android.cursor.item/note", content);
        return true;
    }
}
