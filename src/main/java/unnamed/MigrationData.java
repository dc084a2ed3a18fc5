/*
 * Models the result of the startup version check as a parcelable strategy with three subclasses,
 * so it can be passed in an intent. writeToParcel writes a kind tag and then the two versions.
 * CREATOR reads the same three ints back in that order and rebuilds the matching subclass. Because
 * the base class owns both the writing and the reading, a subclass needs no parcel code of its
 * own.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the start finds about the data of an earlier version of the app.
 */
public final class MigrationData {

    /**
     * Whether the stored data must be migrated, and from which version to which. It travels to the
     * migration screen as an intent extra.
     */
    public abstract static class MigrationStrategy implements Parcelable {
        public final int fromVersion;
        public final int toVersion;

        public MigrationStrategy(int fromVersion, int toVersion) {
            this.fromVersion = fromVersion;
            this.toVersion = toVersion;
        }

        public final int getFromVersion() {
            return fromVersion;
        }

        public final int getToVersion() {
            return toVersion;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The kind tag is 0 for Needed and 1 for Actual. Any other subclass is written as 2,
            // which CREATOR always reads back as Unknown.
            out.writeInt(this instanceof Needed ? 0 : this instanceof Actual ? 1 : 2);
            out.writeInt(fromVersion);
            out.writeInt(toVersion);
        }

        public static final Parcelable.Creator<MigrationStrategy> CREATOR = new Parcelable.Creator<MigrationStrategy>() {
            @Override
            public MigrationStrategy createFromParcel(Parcel in) {
                // These reads must stay in the order writeToParcel uses: tag, then fromVersion,
                // then toVersion.
                int kind = in.readInt();
                int from = in.readInt();
                int to = in.readInt();
                // For Actual only from is passed, because its constructor sets both versions from
                // it. For example, a parcel of 1, 4, 4 comes back as Actual(4).
                return kind == 0 ? new Needed(from, to) : kind == 1 ? new Actual(from) : new Unknown(from, to);
            }

            @Override
            public MigrationStrategy[] newArray(int size) {
                return new MigrationStrategy[size];
            }
        };

        /**
         * The stored data is older than this version of the app: the migrations from fromVersion
         * to toVersion run first.
         */
        public static final class Needed extends MigrationStrategy {
            public Needed(int fromVersion, int toVersion) {
                super(fromVersion, toVersion);
            }
        }

        /**
         * The stored data is up to date.
         */
        public static final class Actual extends MigrationStrategy {
            public Actual(int version) {
                // Both ends equal the given version, so fromVersion == toVersion leaves no range
                // of migrations to run.
                super(version, version);
            }
        }

        /**
         * The stored version could not be read; nothing is migrated.
         */
        public static final class Unknown extends MigrationStrategy {
            public Unknown(int fromVersion, int toVersion) {
                super(fromVersion, toVersion);
            }
        }
    }
}
