/*
 * Account record of sixteen final fields: identity and contact text, country and culture strings,
 * a creation date, a registration status and seven boolean flags. The constructor rejects null for
 * every reference field, and toString, hashCode and equals each cover all sixteen fields in
 * declaration order, so two instances are equal only when every field matches.
 */
package unnamed;

/**
 * User represents account holder
 */
public final class User {
   /**
    * Account id; required, and the first term in both hashCode and equals.
    */
   public final String userId;
   public final String name;
   public final String email;
   public final boolean isEmailVerified;
   public final boolean isPromotionalEmailsAllowed;
   public final String companyRole;
   /**
    * Required by the constructor and part of equality, so two snapshots of one account with
    * different dates are unequal.
    */
   public final LocalDateTime2 createdDate;
   public final boolean isPasswordExists;
   public final boolean socialProfileExists;
   /**
    * Country name, two-letter country code and culture name are separate required strings; nothing
    * here checks that they agree.
    */
   public final String countryName;
   public final String countryAlpha2Code;
   public final String clientCultureName;
   /**
    * Compared through areEqual, which defers to the status object's own equals.
    */
   public final RegistrationStatus status;
   /**
    * These last three flags are the final terms of hashCode, so they shift the hash by small
    * multiples of 31.
    */
   public final boolean isNotifyTaskResultDelete;
   public final boolean isNotifyTaskComplete;
   public final boolean isFrakturEnabled;

   public User(
      String userId,
      String name,
      String email,
      boolean isEmailVerified,
      boolean isPromotionalEmailsAllowed,
      String companyRole,
      LocalDateTime2 createdDate,
      boolean isPasswordExists,
      boolean socialProfileExists,
      String countryName,
      String countryAlpha2Code,
      String clientCultureName,
      RegistrationStatus status,
      boolean isNotifyTaskResultDelete,
      boolean isNotifyTaskComplete,
      boolean isFrakturEnabled
   ) {
      // All nine reference parameters are checked before any field is assigned, so a null leaves
      // no half-built object; the userId check reports it under the name id, the same label
      // toString uses.
      Intrinsics.checkNotNullParameter(userId, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(companyRole, "companyRole");
      Intrinsics.checkNotNullParameter(createdDate, "createdDate");
      Intrinsics.checkNotNullParameter(countryName, "countryName");
      Intrinsics.checkNotNullParameter(countryAlpha2Code, "countryAlpha2Code");
      Intrinsics.checkNotNullParameter(clientCultureName, "clientCultureName");
      Intrinsics.checkNotNullParameter(status, "status");
      // The seven boolean parameters need no check and are stored as given.
      this.userId = userId;
      this.name = name;
      this.email = email;
      this.isEmailVerified = isEmailVerified;
      this.isPromotionalEmailsAllowed = isPromotionalEmailsAllowed;
      this.companyRole = companyRole;
      this.createdDate = createdDate;
      this.isPasswordExists = isPasswordExists;
      this.socialProfileExists = socialProfileExists;
      this.countryName = countryName;
      this.countryAlpha2Code = countryAlpha2Code;
      this.clientCultureName = clientCultureName;
      this.status = status;
      this.isNotifyTaskResultDelete = isNotifyTaskResultDelete;
      this.isNotifyTaskComplete = isNotifyTaskComplete;
      this.isFrakturEnabled = isFrakturEnabled;
   }

   public final String getClientCultureName() {
      return this.clientCultureName;
   }

   public final String getCompanyRole() {
      return this.companyRole;
   }

   public final String getCountryAlpha2Code() {
      return this.countryAlpha2Code;
   }

   public final String getCountryName() {
      return this.countryName;
   }

   public final LocalDateTime2 getCreatedDate() {
      return this.createdDate;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean isSocialProfileExists() {
      return this.socialProfileExists;
   }

   public final RegistrationStatus getStatus() {
      return this.status;
   }

   public final boolean isEmailVerified() {
      return this.isEmailVerified;
   }

   public final boolean isFrakturEnabled() {
      return this.isFrakturEnabled;
   }

   public final boolean isNotifyTaskComplete() {
      return this.isNotifyTaskComplete;
   }

   public final boolean isNotifyTaskResultDelete() {
      return this.isNotifyTaskResultDelete;
   }

   public final boolean isPasswordExists() {
      return this.isPasswordExists;
   }

   public final boolean isPromotionalEmailsAllowed() {
      return this.isPromotionalEmailsAllowed;
   }

   @Override
   public String toString() {
      // Prints userId under the label id and every other field under its own name, in constructor
      // order.
      return "User(id=" + this.userId + ", name=" + this.name + ", email=" + this.email + ", isEmailVerified=" + this.isEmailVerified + ", isPromotionalEmailsAllowed=" + this.isPromotionalEmailsAllowed + ", companyRole=" + this.companyRole + ", createdDate=" + this.createdDate + ", isPasswordExists=" + this.isPasswordExists + ", socialProfileExists=" + this.socialProfileExists + ", countryName=" + this.countryName + ", countryAlpha2Code=" + this.countryAlpha2Code + ", clientCultureName=" + this.clientCultureName + ", status=" + this.status + ", isNotifyTaskResultDelete=" + this.isNotifyTaskResultDelete + ", isNotifyTaskComplete=" + this.isNotifyTaskComplete + ", isFrakturEnabled=" + this.isFrakturEnabled + ")";
   }

   @Override
   public int hashCode() {
      // Starts from the userId hash, then for each later field multiplies by 31 and adds that
      // field's hash, 1 or 0 for a boolean, or 0 for null. The null branches cannot arise after
      // the constructor checks. Int overflow wraps around, which still gives a usable hash.
      int result = this.userId != null ? this.userId.hashCode() : 0;
      result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
      result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
      result = result * 31 + (this.isEmailVerified ? 1 : 0);
      result = result * 31 + (this.isPromotionalEmailsAllowed ? 1 : 0);
      result = result * 31 + (this.companyRole != null ? this.companyRole.hashCode() : 0);
      result = result * 31 + (this.createdDate != null ? this.createdDate.hashCode() : 0);
      result = result * 31 + (this.isPasswordExists ? 1 : 0);
      result = result * 31 + (this.socialProfileExists ? 1 : 0);
      result = result * 31 + (this.countryName != null ? this.countryName.hashCode() : 0);
      result = result * 31 + (this.countryAlpha2Code != null ? this.countryAlpha2Code.hashCode() : 0);
      result = result * 31 + (this.clientCultureName != null ? this.clientCultureName.hashCode() : 0);
      result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 31 + (this.isNotifyTaskResultDelete ? 1 : 0);
      result = result * 31 + (this.isNotifyTaskComplete ? 1 : 0);
      // Example: two users alike except for isFrakturEnabled hash exactly one apart, since only
      // this final + 1 or + 0 differs; alike except for isNotifyTaskComplete, they differ by 31.
      return result * 31 + (this.isFrakturEnabled ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise a non-User, including null, is unequal.
      if (this != other) {
         if (other instanceof User) {
            User user = (User)other;
            // Reference fields go through areEqual and booleans through ==, checked in declaration
            // order and stopping at the first mismatch.
            if (Intrinsics.areEqual(this.userId, user.userId) && Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.email, user.email) && this.isEmailVerified == user.isEmailVerified && this.isPromotionalEmailsAllowed == user.isPromotionalEmailsAllowed && Intrinsics.areEqual(this.companyRole, user.companyRole) && Intrinsics.areEqual(this.createdDate, user.createdDate) && this.isPasswordExists == user.isPasswordExists && this.socialProfileExists == user.socialProfileExists && Intrinsics.areEqual(this.countryName, user.countryName) && Intrinsics.areEqual(this.countryAlpha2Code, user.countryAlpha2Code) && Intrinsics.areEqual(this.clientCultureName, user.clientCultureName) && Intrinsics.areEqual(this.status, user.status) && this.isNotifyTaskResultDelete == user.isNotifyTaskResultDelete && this.isNotifyTaskComplete == user.isNotifyTaskComplete && this.isFrakturEnabled == user.isFrakturEnabled) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
