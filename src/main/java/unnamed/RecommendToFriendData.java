/*
 * Immutable value holding the three strings of a share message, compared by content, with
 * Kotlin-style non-null checks.
 */
package unnamed;

public final class RecommendToFriendData {
    public final String subject;
    public final String text;
    public final String chooserTitle;

    public RecommendToFriendData(String subject, String text,
            String chooserTitle) {
        // Each check throws if its argument is null, so no field can ever hold null.
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(chooserTitle, "chooserTitle");
        this.subject = subject;
        this.text = text;
        this.chooserTitle = chooserTitle;
    }

    public final String getChooserTitle() {
        return this.chooserTitle;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equal if it is the same reference, or another RecommendToFriendData whose subject, text
        // and chooser title are each equal.
        if (this != obj) {
            if (obj instanceof RecommendToFriendData) {
                RecommendToFriendData other = (RecommendToFriendData)obj;
                if (Intrinsics.areEqual(this.subject, other.subject) && Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.chooserTitle, other.chooserTitle)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.subject;
        // The hash is computed as (h(subject) * 31 + h(text)) * 31 + h(chooserTitle). For example,
        // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026. Equal objects therefore get equal hashes,
        // as equals requires.
        int result = ((value != null ? value.hashCode() : 0) * 31);
        value = this.text;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.chooserTitle;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all three fields, including the full text, in declaration order.
        return "RecommendToFriendData(subject=" + this.subject + ", text=" + this.text + ", chooserTitle=" + this.chooserTitle + ")";
    }
}
