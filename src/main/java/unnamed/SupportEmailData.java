/*
 * An immutable holder of a support message's three strings. Each is checked in the constructor, so
 * a null fails at creation and the getters never return null.
 */
package unnamed;

/**
 * The address, subject and text of a message to the app's support.
 */
public final class SupportEmailData {
    public final String email;
    public final String subject;
    public final String text;

    public SupportEmailData(String email, String subject, String text) {
        // The checks run in this order, so when several values are null the exception names email
        // first.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(text, "text");
        this.email = email;
        this.subject = subject;
        this.text = text;
    }

    public final String getEmail() {
        return email;
    }

    public final String getSubject() {
        return subject;
    }

    public final String getText() {
        return text;
    }
}
