/*
 * Immutable wrapper for one link string, which is checked non-null at construction.
 */
package unnamed;

public final class RedirectLink {
    public final String link;

    public RedirectLink(String str) {
        Intrinsics.checkNotNullParameter(str, "link");
        this.link = str;
    }

    public final String getLink() {
        return this.link;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality, hash code and toString depend only on the link text, so instances with equal
        // strings are interchangeable.
        if (this != obj) {
            return (obj instanceof RedirectLink) && Intrinsics.areEqual(this.link, ((RedirectLink) obj).link);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.link;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RedirectLink(link=" + this.link + ")";
    }
}
