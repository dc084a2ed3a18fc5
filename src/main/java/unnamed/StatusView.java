/*
 * MVP view contract with a single render call that takes a State. State has four subtypes: the
 * singletons Loading and Idle, and CopyFilesFailed and AppDirectoryNotFound, which each carry an
 * attempt number and a non-null throwable. The two carrying subtypes get value-style equals,
 * hashCode and toString. The DefaultConstructorMarker constructor only chains to the no-argument
 * one, so subtypes pass null to it.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface StatusView extends MvpView {
	void render(StatusView.State state);

   public abstract static class State {
      public State() {
      }

      public State(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public static final class Loading extends StatusView.State {
         /**
          * Loading is a single shared instance with no fields. It does not override equals, so
          * equality is by identity.
          */
         public static final StatusView.State.Loading INSTANCE = new StatusView.State.Loading();

         public Loading() {
            super(null);
         }
      }

      public static final class CopyFilesFailed extends StatusView.State {
         public final int attempt;
         public final Throwable throwable;

		 /**
		  * Only attempt has a getter; throwable is read from the public field.
		  */
		 public final int getAttempt() {
            return this.attempt;
         }

		 /**
		  * Equal when attempt matches and the throwables are equal by Intrinsics.areEqual, which
		  * uses the throwable's own equals.
		  */
		 public boolean equals(Object other) {
            if (this != other) {
               if (other instanceof StatusView.State.CopyFilesFailed) {
                  StatusView.State.CopyFilesFailed that = (StatusView.State.CopyFilesFailed)other;
                  if (this.attempt == that.attempt && Intrinsics.areEqual(this.throwable, that.throwable)) {
                     return true;
                  }
               }

               return false;
            } else {
               return true;
            }
         }

		 public int hashCode() {
            // Example: attempt 2 with a throwable whose hash is 100 gives 2 * 31 + 100 = 162.
            int attemptHash = this.attempt * 31;
            Throwable error = this.throwable;
            int throwableHash;
            if (error != null) {
               throwableHash = error.hashCode();
            } else {
               throwableHash = 0;
            }

            return attemptHash + throwableHash;
         }

		 public String toString() {
            // The printed name is OnCopyFilesToExternalAppDirectoryFailed, not the class name,
            // which matters when searching logs.
            return "OnCopyFilesToExternalAppDirectoryFailed(attempt=" + this.attempt + ", throwable=" + this.throwable + ")";
         }

         public CopyFilesFailed(int attempt, Throwable throwable) {
            super(null);
            // A null throwable fails here, before any field is set.
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.attempt = attempt;
            this.throwable = throwable;
         }
      }

      public static final class AppDirectoryNotFound extends StatusView.State {
         public final int attempt;
         public final Throwable throwable;

		 public final int getAttempt() {
            return this.attempt;
         }

		 /**
		  * Follows the same rules as CopyFilesFailed. Because of the instanceof check, an
		  * AppDirectoryNotFound never equals a CopyFilesFailed, even with the same attempt and
		  * throwable.
		  */
		 public boolean equals(Object other) {
            if (this != other) {
               if (other instanceof StatusView.State.AppDirectoryNotFound) {
                  StatusView.State.AppDirectoryNotFound that = (StatusView.State.AppDirectoryNotFound)other;
                  if (this.attempt == that.attempt && Intrinsics.areEqual(this.throwable, that.throwable)) {
                     return true;
                  }
               }

               return false;
            } else {
               return true;
            }
         }

		 public int hashCode() {
            int attemptHash = this.attempt * 31;
            Throwable error = this.throwable;
            int throwableHash;
            if (error != null) {
               throwableHash = error.hashCode();
            } else {
               throwableHash = 0;
            }

            return attemptHash + throwableHash;
         }

		 public String toString() {
            // Printed as OnAppDirectoryNotFound, not under the class name.
            return "OnAppDirectoryNotFound(attempt=" + this.attempt + ", throwable=" + this.throwable + ")";
         }

         public AppDirectoryNotFound(int attempt, Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.attempt = attempt;
            this.throwable = throwable;
         }
      }

      public static final class Idle extends StatusView.State {
         /**
          * Idle is a single shared instance with no fields, compared by identity.
          */
         public static final StatusView.State.Idle INSTANCE = new StatusView.State.Idle();

         public Idle() {
            super(null);
         }
      }
   }
}
