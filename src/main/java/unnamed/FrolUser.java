/*
 * Immutable user record whose fields Gson maps to the capitalised server JSON keys, such as Id and
 * IsEmailVerified. The main constructor rejects null for each of the nine String fields. The
 * masked constructor puts fixed sample values in place of the arguments it selects, and the
 * no-argument constructor uses it with every bit set. equals and hashCode cover all sixteen fields
 * in declaration order, so two users are equal only when every field matches.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class FrolUser {
   /**
    * Gson matches these key names exactly, including case, so renaming the Java field leaves the
    * JSON key unchanged while editing an annotation changes which key is read.
    */
   @SerializedName("Id")
   public final String id;
   @SerializedName("Name")
   public final String name;
   @SerializedName("Email")
   public final String email;
   /**
    * Boolean fields take JSON true or false; a key absent from the JSON keeps whatever value the
    * constructor that Gson used left in the field.
    */
   @SerializedName("IsEmailVerified")
   public final boolean isEmailVerified;
   @SerializedName("IsPromotionalEmailsAllowed")
   public final boolean isPromotionalEmailsAllowed;
   @SerializedName("CompanyRole")
   public final String companyRole;
   @SerializedName("CreatedDate")
   public final String createdDate;
   @SerializedName("IsPasswordExists")
   public final boolean isPasswordExists;
   @SerializedName("SocialProfileExists")
   public final boolean socialProfileExists;
   @SerializedName("CountryName")
   public final String countryName;
   @SerializedName("CountryAlpha2Code")
   public final String countryAlpha2Code;
   @SerializedName("ClientCultureName")
   public final String clientCultureName;
   @SerializedName("Status")
   public final String status;
   @SerializedName("IsNotifyTaskResultDelete")
   public final boolean isNotifyTaskResultDelete;
   @SerializedName("IsNotifyTaskComplete")
   public final boolean isNotifyTaskComplete;
   @SerializedName("IsFrakturEnabled")
   public final boolean isFrakturEnabled;

   /**
    * Plain accessors with no copying or checks; the boolean fields use is-prefixed getters, and
    * socialProfileExists gains the prefix in isSocialProfileExists.
    */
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

   public final String getCreatedDate() {
      return this.createdDate;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean isSocialProfileExists() {
      return this.socialProfileExists;
   }

   public final String getStatus() {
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

   /**
    * Each String argument is checked and throws with the parameter's name if null; the seven
    * booleans need no check.
    */
   public FrolUser(String id, String name, String email, boolean isEmailVerified, boolean isPromotionalEmailsAllowed, String companyRole, String createdDate, boolean isPasswordExists, boolean socialProfileExists, String countryName, String countryAlpha2Code, String clientCultureName, String status, boolean isNotifyTaskResultDelete, boolean isNotifyTaskComplete, boolean isFrakturEnabled) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(companyRole, "companyRole");
      Intrinsics.checkNotNullParameter(createdDate, "createdDate");
      Intrinsics.checkNotNullParameter(countryName, "countryName");
      Intrinsics.checkNotNullParameter(countryAlpha2Code, "countryAlpha2Code");
      Intrinsics.checkNotNullParameter(clientCultureName, "clientCultureName");
      Intrinsics.checkNotNullParameter(status, "status");
      this.id = id;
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

   // Every argument whose bit is set in the mask is replaced by a sample value.
   public FrolUser(String id, String name, String email, boolean isEmailVerified, boolean isPromotionalEmailsAllowed, String companyRole, String createdDate, boolean isPasswordExists, boolean socialProfileExists, String countryName, String countryAlpha2Code, String clientCultureName, String status, boolean isNotifyTaskResultDelete, boolean isNotifyTaskComplete, boolean isFrakturEnabled, int mask, DefaultConstructorMarker marker) {
      // Bit n, with value 2 to the power n, covers the argument at position n counting from zero.
      // For example, mask 5 = 1 + 4 replaces id and email and keeps the other fourteen arguments,
      // and mask 65535 replaces all sixteen. When a bit is set, the passed argument is ignored, so
      // it may be null or false. The marker argument is not read.
      this((mask & 1) != 0 ? "3f2b8c1e-7d4a-4e9b-9c6f-1a2b3c4d5e6f" : id,
            (mask & 2) != 0 ? "Jane Doe" : name,
            (mask & 4) != 0 ? "jane.doe@mail.example" : email,
            (mask & 8) != 0 ? true : isEmailVerified,
            (mask & 16) != 0 ? true : isPromotionalEmailsAllowed,
            (mask & 32) != 0 ? "Normal" : companyRole,
            (mask & 64) != 0 ? "2019-12-04T14:33:21.1308234Z" : createdDate,
            (mask & 128) != 0 ? true : isPasswordExists,
            (mask & 256) != 0 ? true : socialProfileExists,
            (mask & 512) != 0 ? "Russian Federation" : countryName,
            (mask & 1024) != 0 ? "RU" : countryAlpha2Code,
            (mask & 2048) != 0 ? "RU-ru" : clientCultureName,
            (mask & 4096) != 0 ? "Registered" : status,
            (mask & 8192) != 0 ? false : isNotifyTaskResultDelete,
            (mask & 16384) != 0 ? false : isNotifyTaskComplete,
            (mask & 32768) != 0 ? true : isFrakturEnabled);
   }

   /**
    * 65535 is 2 to the power 16 minus 1, so all sixteen bits are set and every field takes its
    * sample value; the nulls passed here never reach the null checks. Gson uses a no-argument
    * constructor when one exists, so any key missing from the JSON would keep its sample value.
    */
   public FrolUser() {
      this((String)null, (String)null, (String)null, false, false, (String)null, (String)null, false, false, (String)null, (String)null, (String)null, (String)null, false, false, false, 65535, (DefaultConstructorMarker)null);
   }

   /**
    * The same reference returns true at once. null or any other type fails instanceof and returns
    * false. Strings are compared with Intrinsics.areEqual, which accepts null on either side, and
    * booleans with ==.
    */
   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof FrolUser) {
            FrolUser other = (FrolUser)o;
            if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.email, other.email) && this.isEmailVerified == other.isEmailVerified && this.isPromotionalEmailsAllowed == other.isPromotionalEmailsAllowed && Intrinsics.areEqual(this.companyRole, other.companyRole) && Intrinsics.areEqual(this.createdDate, other.createdDate) && this.isPasswordExists == other.isPasswordExists && this.socialProfileExists == other.socialProfileExists && Intrinsics.areEqual(this.countryName, other.countryName) && Intrinsics.areEqual(this.countryAlpha2Code, other.countryAlpha2Code) && Intrinsics.areEqual(this.clientCultureName, other.clientCultureName) && Intrinsics.areEqual(this.status, other.status) && this.isNotifyTaskResultDelete == other.isNotifyTaskResultDelete && this.isNotifyTaskComplete == other.isNotifyTaskComplete && this.isFrakturEnabled == other.isFrakturEnabled) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   /**
    * Folds the fields in declaration order as result = (result + h) * 31, with a null string
    * counting as 0 and a boolean as 1 or 0. The last field is added without a final multiply. For
    * example, if every string hashed to 0 and only isFrakturEnabled were true, the result would be
    * 1. Int overflow wraps instead of throwing.
    */
   @Override
   public int hashCode() {
      String id = this.id;
      int result = (id != null ? id.hashCode() : 0) * 31;
      String name = this.name;
      result = (result + (name != null ? name.hashCode() : 0)) * 31;
      String email = this.email;
      result = (result + (email != null ? email.hashCode() : 0)) * 31;
      result = (result + (this.isEmailVerified ? 1 : 0)) * 31;
      result = (result + (this.isPromotionalEmailsAllowed ? 1 : 0)) * 31;
      String companyRole = this.companyRole;
      result = (result + (companyRole != null ? companyRole.hashCode() : 0)) * 31;
      String createdDate = this.createdDate;
      result = (result + (createdDate != null ? createdDate.hashCode() : 0)) * 31;
      result = (result + (this.isPasswordExists ? 1 : 0)) * 31;
      result = (result + (this.socialProfileExists ? 1 : 0)) * 31;
      String countryName = this.countryName;
      result = (result + (countryName != null ? countryName.hashCode() : 0)) * 31;
      String countryAlpha2Code = this.countryAlpha2Code;
      result = (result + (countryAlpha2Code != null ? countryAlpha2Code.hashCode() : 0)) * 31;
      String clientCultureName = this.clientCultureName;
      result = (result + (clientCultureName != null ? clientCultureName.hashCode() : 0)) * 31;
      String status = this.status;
      result = (result + (status != null ? status.hashCode() : 0)) * 31;
      result = (result + (this.isNotifyTaskResultDelete ? 1 : 0)) * 31;
      result = (result + (this.isNotifyTaskComplete ? 1 : 0)) * 31;
      return result + (this.isFrakturEnabled ? 1 : 0);
   }

   /**
    * Lists every field in declaration order, the email included; a null string would print as
    * null.
    */
   @Override
   public String toString() {
      return "FrolUser(id=" + this.id + ", name=" + this.name + ", email=" + this.email + ", isEmailVerified=" + this.isEmailVerified + ", isPromotionalEmailsAllowed=" + this.isPromotionalEmailsAllowed + ", companyRole=" + this.companyRole + ", createdDate=" + this.createdDate + ", isPasswordExists=" + this.isPasswordExists + ", socialProfileExists=" + this.socialProfileExists + ", countryName=" + this.countryName + ", countryAlpha2Code=" + this.countryAlpha2Code + ", clientCultureName=" + this.clientCultureName + ", status=" + this.status + ", isNotifyTaskResultDelete=" + this.isNotifyTaskResultDelete + ", isNotifyTaskComplete=" + this.isNotifyTaskComplete + ", isFrakturEnabled=" + this.isFrakturEnabled + ")";
   }
}
