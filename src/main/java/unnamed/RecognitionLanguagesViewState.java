/*
 * Immutable view state for a recognition-language screen: a list of language items plus the
 * current Choice of OcrLanguage values. Each item is either a SystemLanguage, which adds a locked
 * flag, or an OtherLanguage; both expose their language and whether it is enabled. Equality,
 * hashing and copying are value-based over all fields. The default-argument constructors fill in
 * an empty list and a multiple choice holding only English.
 */
package unnamed;

import java.util.List;

public final class RecognitionLanguagesViewState {
   public final List<RecognitionLanguagesViewState.LanguageItem> items;
   public final Choice<OcrLanguage> choice;

   public RecognitionLanguagesViewState(List<? extends RecognitionLanguagesViewState.LanguageItem> items, Choice<OcrLanguage> choice) {
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(choice, "choice");
      // The cast only changes the generic type; the given list is stored as is.
      this.items = (List<RecognitionLanguagesViewState.LanguageItem>) items;
      this.choice = choice;
   }

   public final Choice<OcrLanguage> getChoice() {
      return this.choice;
   }

   public final List<RecognitionLanguagesViewState.LanguageItem> getItems() {
      return this.items;
   }

   // Fills in the defaults for the arguments whose bits are set in the mask
   public RecognitionLanguagesViewState(List items, Choice choice, int mask, DefaultConstructorMarker marker) {
      // Bit 1 selects the empty list for items and bit 2 a MultipleChoice of English alone for
      // choice. For example, mask 3 replaces both, while mask 2 keeps the given items.
      this((mask & 1) != 0 ? Collections2.emptyList() : items, (mask & 2) != 0 ? new Choice.MultipleChoice(java.util.Collections.singleton(OcrLanguage.English)) : choice);
   }

   public RecognitionLanguagesViewState() {
      // Mask 3 applies both defaults, so the null arguments are never used.
      this(null, null, 3, null);
   }

   /**
    * Builds a new state from both values, which must be non-null; this instance stays unchanged.
    */
   public final RecognitionLanguagesViewState copy(List<? extends RecognitionLanguagesViewState.LanguageItem> items, Choice<OcrLanguage> choice) {
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(choice, "choice");
      return new RecognitionLanguagesViewState(items, choice);
   }

   @Override
   public boolean equals(Object other) {
      // Identical references are equal at once. Otherwise both items and choice must match under
      // Intrinsics.areEqual, which compares nulls without throwing.
      if (this != other) {
         if (other instanceof RecognitionLanguagesViewState) {
            RecognitionLanguagesViewState state = (RecognitionLanguagesViewState) other;
            if (Intrinsics.areEqual(this.items, state.items) && Intrinsics.areEqual(this.choice, state.choice)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      List<RecognitionLanguagesViewState.LanguageItem> itemList = this.items;
      // Combines the two field hashes with multiplier 31, counting a null as 0; items hash h and
      // choice hash c give 31*h + c.
      int result = (itemList != null ? itemList.hashCode() : 0) * 31;
      Choice<OcrLanguage> selected = this.choice;
      return result + (selected != null ? selected.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "RecognitionLanguagesViewState(items=" + this.items + ", choice=" + this.choice + ")";
   }

   /**
    * Common base of the two item kinds. The constructor taking a DefaultConstructorMarker only
    * delegates to the no-argument one, and the subclasses call it with null.
    */
   public abstract static class LanguageItem {
      public LanguageItem() {
      }

      public LanguageItem(DefaultConstructorMarker marker) {
         this();
      }

      public abstract OcrLanguage getLanguage();

      public abstract boolean isEnabled();

      /**
       * Item kind without a lock flag. It equals only another OtherLanguage with the same language
       * and enabled flag.
       */
      public static final class OtherLanguage extends RecognitionLanguagesViewState.LanguageItem {
         public final OcrLanguage language;
         public final boolean enabled;

         public OtherLanguage(OcrLanguage bcrLanguage, boolean enabled) {
            super(null);
            Intrinsics.checkNotNullParameter(bcrLanguage, "bcrLanguage");
            this.language = bcrLanguage;
            this.enabled = enabled;
         }

         /**
          * Each set mask bit replaces the matching argument with the item's current value: bit 1
          * the language, bit 2 enabled. For example, mask 1 with enabled=false keeps the language
          * and turns enabled off.
          */
         public static RecognitionLanguagesViewState.LanguageItem.OtherLanguage copy$default(RecognitionLanguagesViewState.LanguageItem.OtherLanguage item, OcrLanguage bcrLanguage, boolean enabled, int mask, Object marker) {
            if ((mask & 1) != 0) {
               bcrLanguage = item.getLanguage();
            }

            if ((mask & 2) != 0) {
               enabled = item.isEnabled();
            }

            return item.copy(bcrLanguage, enabled);
         }

         public final RecognitionLanguagesViewState.LanguageItem.OtherLanguage copy(OcrLanguage bcrLanguage, boolean enabled) {
            Intrinsics.checkNotNullParameter(bcrLanguage, "bcrLanguage");
            return new RecognitionLanguagesViewState.LanguageItem.OtherLanguage(bcrLanguage, enabled);
         }

         @Override
         public boolean equals(Object other) {
            if (this != other) {
               if (other instanceof RecognitionLanguagesViewState.LanguageItem.OtherLanguage) {
                  RecognitionLanguagesViewState.LanguageItem.OtherLanguage item = (RecognitionLanguagesViewState.LanguageItem.OtherLanguage) other;
                  if (Intrinsics.areEqual(this.getLanguage(), item.getLanguage()) && this.isEnabled() == item.isEnabled()) {
                     return true;
                  }
               }

               return false;
            }

            return true;
         }

         @Override
         public OcrLanguage getLanguage() {
            return this.language;
         }

         @Override
         public int hashCode() {
            // The hash is 31 times the language hash, plus 1 when enabled and 0 otherwise.
            OcrLanguage bcrLanguage = this.getLanguage();
            int result = (bcrLanguage != null ? bcrLanguage.hashCode() : 0) * 31;
            int enabledHash = this.isEnabled() ? 1 : 0;
            // The conditional just yields enabledHash, which is already 0 or 1.
            return result + (enabledHash != 0 ? 1 : enabledHash);
         }

         @Override
         public boolean isEnabled() {
            return this.enabled;
         }

         @Override
         public String toString() {
            // The text starts with "Other" rather than the class name.
            return "Other(bcrLanguage=" + this.getLanguage() + ", isEnabled=" + this.isEnabled() + ")";
         }
      }

      /**
       * Item kind that adds an isLocked flag, which equality, hashing and copying all include.
       */
      public static final class SystemLanguage extends RecognitionLanguagesViewState.LanguageItem {
         public final OcrLanguage language;
         public final boolean isLocked;
         public final boolean enabled;

         public SystemLanguage(OcrLanguage bcrLanguage, boolean isLocked, boolean enabled) {
            super(null);
            Intrinsics.checkNotNullParameter(bcrLanguage, "bcrLanguage");
            this.language = bcrLanguage;
            this.isLocked = isLocked;
            this.enabled = enabled;
         }

         /**
          * Bit 1 takes the item's language, bit 2 its locked flag and bit 4 its enabled flag. For
          * example, mask 6 keeps both flags and uses the given language.
          */
         public static RecognitionLanguagesViewState.LanguageItem.SystemLanguage copy$default(RecognitionLanguagesViewState.LanguageItem.SystemLanguage item, OcrLanguage bcrLanguage, boolean isLocked, boolean enabled, int mask, Object marker) {
            if ((mask & 1) != 0) {
               bcrLanguage = item.getLanguage();
            }

            if ((mask & 2) != 0) {
               isLocked = item.isLocked;
            }

            if ((mask & 4) != 0) {
               enabled = item.isEnabled();
            }

            return item.copy(bcrLanguage, isLocked, enabled);
         }

         public final RecognitionLanguagesViewState.LanguageItem.SystemLanguage copy(OcrLanguage bcrLanguage, boolean isLocked, boolean enabled) {
            Intrinsics.checkNotNullParameter(bcrLanguage, "bcrLanguage");
            return new RecognitionLanguagesViewState.LanguageItem.SystemLanguage(bcrLanguage, isLocked, enabled);
         }

         @Override
         public boolean equals(Object other) {
            if (this != other) {
               if (other instanceof RecognitionLanguagesViewState.LanguageItem.SystemLanguage) {
                  RecognitionLanguagesViewState.LanguageItem.SystemLanguage item = (RecognitionLanguagesViewState.LanguageItem.SystemLanguage) other;
                  if (Intrinsics.areEqual(this.getLanguage(), item.getLanguage()) && this.isLocked == item.isLocked && this.isEnabled() == item.isEnabled()) {
                     return true;
                  }
               }

               return false;
            }

            return true;
         }

         @Override
         public OcrLanguage getLanguage() {
            return this.language;
         }

         @Override
         public int hashCode() {
            // Computes (31*languageHash + locked) * 31 + enabled, with each flag as 0 or 1. For
            // example, language hash 10, locked and not enabled gives (310 + 1) * 31 + 0 = 9641.
            OcrLanguage bcrLanguage = this.getLanguage();
            int result = (bcrLanguage != null ? bcrLanguage.hashCode() : 0) * 31;
            int lockedHash = this.isLocked ? 1 : 0;
            result = (result + (lockedHash != 0 ? 1 : lockedHash)) * 31;
            int enabledHash = this.isEnabled() ? 1 : 0;
            return result + (enabledHash != 0 ? 1 : enabledHash);
         }

         @Override
         public boolean isEnabled() {
            return this.enabled;
         }

         public final boolean isLocked() {
            return this.isLocked;
         }

         @Override
         public String toString() {
            // The text starts with "System" rather than the class name.
            return "System(bcrLanguage=" + this.getLanguage() + ", isLocked=" + this.isLocked + ", isEnabled=" + this.isEnabled() + ")";
         }
      }
   }
}
