/*
 * Immutable view state holding one Reason: the shared default instance, the shared empty instance,
 * or a list of OcrLanguage values. Changing the reason goes through withReason, which returns a
 * new state. Equality and hash code follow the held reason.
 */
package unnamed;

import java.util.List;

public final class PoorQualityViewState {
    public final Reason reason;

    public PoorQualityViewState(Reason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public final Reason getReason() {
        return reason;
    }

    /**
     * Bit 0 of i selects the default: the no-argument constructor passes 1, so 1 & 1 = 1 and the
     * reason becomes DefaultReason.instance, while i = 0 keeps the given reason.
     */
    public PoorQualityViewState(Reason reason, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? Reason.DefaultReason.instance : reason);
    }

    public PoorQualityViewState() {
        this(null, 1, null);
    }

    public final PoorQualityViewState withReason(Reason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        return new PoorQualityViewState(reason);
    }

    public static abstract class Reason {
        public Reason() {
        }

        public Reason(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * DefaultReason and EmptyReason keep Object identity equality, so states holding them are
         * equal only when they share an instance, such as the static instance fields.
         */
        public static final class DefaultReason extends Reason {
            public static final Reason.DefaultReason instance = new Reason.DefaultReason();

            public DefaultReason() {
                super(null);
            }
        }

        public static final class MaybeWrongLanguages extends Reason {
            public final List<OcrLanguage> languages;

            /**
             * Uses the same bit-mask default as the outer class: with bit 0 set, the list becomes
             * Collections2.emptyList(), which is the path the no-argument constructor takes.
             */
            public MaybeWrongLanguages(List languages, int i, DefaultConstructorMarker marker) {
                this((i & 1) != 0 ? Collections2.emptyList() : languages);
            }

            public final List<OcrLanguage> getLanguages() {
                return languages;
            }

            public MaybeWrongLanguages(List<? extends OcrLanguage> languages) {
                super(null);
                Intrinsics.checkNotNullParameter(languages, "languages");
                this.languages = (List<OcrLanguage>) languages;
            }

            public MaybeWrongLanguages() {
                this(null, 1, null);
            }

            /**
             * Two instances are equal when Intrinsics.areEqual finds their language lists equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof MaybeWrongLanguages) {
                        MaybeWrongLanguages other = (MaybeWrongLanguages) o;
                        if (Intrinsics.areEqual(this.languages, other.languages)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                List<OcrLanguage> list = this.languages;
                if (list != null) {
                    return list.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return "MaybeWrongLanguages(languages=" + this.languages + ")";
            }
        }

        public static final class EmptyReason extends Reason {
            public static final Reason.EmptyReason instance = new Reason.EmptyReason();

            public EmptyReason() {
                super(null);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PoorQualityViewState) {
                PoorQualityViewState qf = (PoorQualityViewState) o;
                if (Intrinsics.areEqual(this.reason, qf.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null reason hashes to 0.
        Reason reason = this.reason;
        if (reason != null) {
            return reason.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PoorQualityViewState(reason=" + this.reason + ")";
    }
}
