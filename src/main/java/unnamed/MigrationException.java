/*
 * Reports a failed data migration between two versions and the version at which it failed. The
 * superclass is built with no message or cause, so the fields hold them and getMessage and
 * getCause are overridden to return them. MigrationDetails is a value class for the from and to
 * versions and a user-interface flag.
 */
package unnamed;

import java.io.Serializable;

public final class MigrationException extends RuntimeException implements Serializable {
   public final MigrationDetails details;
   public final int version;
   public final String message;
   public final Throwable cause;

   @Override
   public Throwable fillInStackTrace() {
      // Returning without capturing makes construction cheaper, but the exception carries no stack
      // frames.
      return this;
   }

   public MigrationException(MigrationDetails details, int version, String message, Throwable cause) {
      super();
      this.details = details;
      this.version = version;
      this.message = message;
      this.cause = cause;
   }

   // bit 4 of the mask means no message was given and a default one is built
   public MigrationException(MigrationDetails details, int version, String message, Throwable cause, int mask, fBa marker) {
      // For example, details from 3 to 5 failing at 4 give "Migration from version=3 to version=5
      // has failed on version=4". The marker argument is never read.
      this(details, version,
            (mask & 4) != 0
            ? "Migration from version=" + details.getFromVersion() + " to version=" + details.getToVersion() + " has failed on version=" + version : message, cause);
   }

   public final MigrationDetails getDetails() {
      return this.details;
   }

   public final int getVersion() {
      return this.version;
   }

   @Override
   public Throwable getCause() {
      return this.cause;
   }

   @Override
   public String getMessage() {
      return this.message;
   }

   public static final class MigrationDetails implements Serializable {
      public final int fromVersion;
      public final int toVersion;
      public final boolean hasUserInterface;

      public MigrationDetails(int fromVersion, int toVersion, boolean hasUserInterface) {
         this.fromVersion = fromVersion;
         this.toVersion = toVersion;
         this.hasUserInterface = hasUserInterface;
      }

      public final int getFromVersion() {
         return this.fromVersion;
      }

      public final boolean hasUserInterface() {
         return this.hasUserInterface;
      }

      public final int getToVersion() {
         return this.toVersion;
      }

      @Override
      public boolean equals(Object o) {
         // Equal when it is the same reference or all three fields match. Null and other types
         // give false.
         if (this != o) {
            if (o instanceof MigrationDetails) {
               MigrationDetails other = (MigrationDetails) o;
               if (this.fromVersion == other.fromVersion && this.toVersion == other.toVersion && this.hasUserInterface == other.hasUserInterface) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // With from 2, to 5 and the flag set, this gives (62 + 5) * 31 + 1 = 2078.
         int result = (this.fromVersion * 31 + this.toVersion) * 31;
         int flag = this.hasUserInterface ? 1 : 0;
         // The conditional always yields flag itself, adding 1 only when hasUserInterface is true.
         return result + (flag != 0 ? 1 : flag);
      }

      @Override
      public String toString() {
         return "Details(fromVersion=" + this.fromVersion + ", toVersion=" + this.toVersion + ", hasUserInterface=" + this.hasUserInterface + ")";
      }
   }
}
