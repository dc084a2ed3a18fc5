/*
 * Stores each setting twice and reconciles the two copies on read. One copy is in
 * SharedPreferences, wrapped with a ByteCipher in Prefs; the other is in a FileStore. Every write
 * goes through putString to both stores as text, with ints and dates encoded as decimal strings.
 * Reads fetch both copies and choose one with a comparator, so a value missing from one store can
 * still come from the other. The cipher, the Prefs and the FileStore are built lazily, by
 * providers created in the constructor, on the first getCipher, getPrefs or getFilePrefs call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Comparator;
import java.util.GregorianCalendar;

public final class PreferencesStore2 {
   public final Context appContext;
   public final Lazy cipherState$delegate;
   public final Lazy preferences$delegate;
   public final Lazy fileStore$delegate;
   public final ItemInfo securityConfigurator;

   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   public static String NO_MEDIA_FILE = ".nomedia";

   public static final String getNoMediaFileName() {
      return NO_MEDIA_FILE;
   }

   public static final Prefs access$createPreferences(PreferencesStore2 store, Context context, ByteCipher cipher, String preferencesName) {
      return store.createPreferences(context, cipher, preferencesName);
   }

   public static final ItemInfo access$getSecurityConfigurator$p(PreferencesStore2 store) {
      return store.securityConfigurator;
   }

   public static final ByteCipher access$getCipher(PreferencesStore2 store) {
      return store.getCipher();
   }

   public static final Context access$getAppContext$p(PreferencesStore2 store) {
      return store.appContext;
   }

   public final String getLogin() {
      return this.getString("com.mitavik.mobile.bcr.sync.LOGIN");
   }

   public final String getPreviousLogin() {
      return this.getString("com.mitavik.mobile.bcr.sync.PREVIOUS_LOGIN");
   }

   /**
    * Stored as decimal text: 42 becomes "42", which getIntWith parses back.
    */
   public final void putInt(String key, int value) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      String stringValue = Integer.toString(value);
      Intrinsics.checkExpressionValueIsNotNull(stringValue, "Integer.toString(value)");
      this.putString(key, stringValue);
   }

   /**
    * Reads the key from both stores. A missing Prefs value falls back to defaultValue, and a file
    * value, when present, replaces defaultValue as the second candidate. The Prefs value wins only
    * when the comparator returns exactly 1. With Comparator.naturalOrder(), Prefs "5" and file "3"
    * give 5, and Prefs "3" and file "5" also give 5, taken from the file. Non-numeric stored text
    * makes Integer.parseInt throw NumberFormatException.
    */
   public final int getIntWith(String key, int defaultValue, Comparator<Integer> comparator) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(comparator, "comparator");
      Prefs prefs = this.getPrefs();
      String prefsValue = prefs.getString(key, (String)null);
      FileStore filePrefs = this.getFilePrefs();
      String filePrefsValue = filePrefs.getString(key, (String)null);
      int prefsInt = prefsValue != null ? Integer.parseInt(prefsValue) : defaultValue;
      if (filePrefsValue != null) {
         defaultValue = Integer.parseInt(filePrefsValue);
      }

      return comparator.compare(prefsInt, defaultValue) == 1 ? prefsInt : defaultValue;
   }

   /**
    * The Prefs write comes first; if it throws, the FileStore copy is not written.
    */
   public final void putString(String key, String value) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(value, "value");
      getPrefs().putString(key, value);
      getFilePrefs().putString(key, value);
   }

   /**
    * A missing key reads as "" in both stores. An empty Prefs value yields the file value, which
    * may be empty as well. Otherwise prefsValue has passed the not-null check, so
    * NullSafeComparator returns 1 and the Prefs value is returned.
    */
   public final String getString(String key) {
      Prefs prefs = this.getPrefs();
      String prefsValue = prefs.getString(key, "");
      FileStore filePrefs = this.getFilePrefs();
      String filePrefsValue = filePrefs.getString(key, "");
      Intrinsics.checkExpressionValueIsNotNull(prefsValue, "preferenceValue");
      String result;
      if (prefsValue.length() == 0) {
         result = filePrefsValue;
         Intrinsics.checkExpressionValueIsNotNull(filePrefsValue, "fileValue");
      } else {
         int value = new NullSafeComparator().compare(prefsValue, filePrefsValue);
         String chosen;
         if (value == 1) {
            chosen = prefsValue;
         } else {
            chosen = filePrefsValue;
            Intrinsics.checkExpressionValueIsNotNull(filePrefsValue, "fileValue");
         }

         result = chosen;
      }

      return result;
   }

   public final void putDate(String key, GregorianCalendar date) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(date, "date");
      String millis = Long.toString(date.getTimeInMillis());
      Intrinsics.checkExpressionValueIsNotNull(millis, "java.lang.Long.toString(date.timeInMillis)");
      this.putString(key, millis);
   }

   /**
    * Reconciles the two copies as getIntWith does, using epoch milliseconds. A missing copy
    * becomes defaultValue itself, not a copy, so the caller may get back its own calendar object.
    * With Comparator.naturalOrder(), Prefs at 2000 ms and file at 1000 ms return the Prefs date.
    */
   public final GregorianCalendar getDate(String key, GregorianCalendar defaultValue, Comparator<GregorianCalendar> comparator) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
      Intrinsics.checkParameterIsNotNull(comparator, "comparator");
      Prefs prefs = this.getPrefs();
      String prefsValue = prefs.getString(key, (String)null);
      FileStore filePrefs = this.getFilePrefs();
      String fileValue = filePrefs.getString(key, (String)null);
      GregorianCalendar prefsDate = new GregorianCalendar();
      if (prefsValue != null) {
         prefsDate.setTimeInMillis(Long.parseLong(prefsValue));
      } else {
         prefsDate = defaultValue;
      }

      GregorianCalendar fileDate = new GregorianCalendar();
      if (fileValue != null) {
         fileDate.setTimeInMillis(Long.parseLong(fileValue));
      } else {
         fileDate = defaultValue;
      }

      GregorianCalendar fallback = fileDate;
      return comparator.compare(prefsDate, fileDate) == 1 ? prefsDate : fallback;
   }

   public final Prefs getPrefs() {
      return (Prefs)this.preferences$delegate.getValue();
   }

   public final FileStore getFilePrefs() {
      return (FileStore)this.fileStore$delegate.getValue();
   }

   public final ByteCipher getCipher() {
      return (ByteCipher)this.cipherState$delegate.getValue();
   }

   /**
    * Mode 0 is Context.MODE_PRIVATE. The named SharedPreferences are wrapped together with the
    * cipher in a Prefs.
    */
   public final Prefs createPreferences(Context context, ByteCipher cipher, String preferencesName) {
      SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
      return new Prefs(sharedPreferences, cipher);
   }

   public PreferencesStore2(Context context, ItemInfo securityConfigurator) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(securityConfigurator, "securityConfigurator");
      this.appContext = context;
      this.securityConfigurator = securityConfigurator;
      this.cipherState$delegate = LazyFactory.create(new CipherStateProvider(this));
      this.preferences$delegate = LazyFactory.create(new StatsSnapshotSupplier(this));
      this.fileStore$delegate = LazyFactory.create(new FileStoreProvider(this));
   }

   /**
    * Returns 1 whenever first is non-null, whatever second holds; 0 when both are null; and -1
    * only for a null first with a non-null second.
    */
   private static final class NullSafeComparator implements Comparator<String> {
      @Override
      public int compare(String first, String second) {
         int result;
         if (first == null && second == null) {
            result = 0;
         } else if (second == null) {
            result = 1;
         } else if (first != null) {
            result = 1;
         } else {
            result = -1;
         }

         return result;
      }

      public NullSafeComparator() {
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
