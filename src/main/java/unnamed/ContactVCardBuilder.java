/*
 * Reshapes a contact's data rows, each a Bundle keyed by mimetype and data columns, before the
 * base ContactSaver inserts them as a raw contact. convertContacts routes each row by mimetype.
 * Name rows pass through. Phones, emails and websites pass through until a per-kind quota runs
 * out, and most other details are written as labeled lines into one shared StringBuilder. That
 * text ends up in a single note row, ahead of any existing note text. The quotas and
 * firstPostalPending are instance state that conversion uses up and never resets, so later calls
 * on the same builder see fewer free slots.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ContactVCardBuilder extends ContactSaver {
   /**
    * Localized strings used as the label prefix of every line written into the notes.
    */
   public ContactLabels resources;
   /**
    * Each VCardProperty holds how many rows of one kind may still pass through as data rows, the
    * label for overflow lines, and the column holding the value. For example, work phones get 2
    * slots, so a third work phone becomes a line like "label: number" in the notes.
    */
   public final VCardProperty phone3;
   public final VCardProperty phone2;
   public final VCardProperty phone1;
   public final VCardProperty phone4;
   public final VCardProperty phone5;
   public final VCardProperty phone13;
   public final VCardProperty phone6;
   public final VCardProperty phone10001;
   public final VCardProperty phoneOther;
   public final VCardProperty email;
   public final VCardProperty website;
   /**
    * True until the first postal address has been handled; only that address is kept as a data
    * row.
    */
   public boolean firstPostalPending;

   public ContactVCardBuilder(Context context) {
      super(context);
      this.firstPostalPending = true;
      this.resources = new ContactLabels(context);
      this.phone3 = new VCardProperty(2, this.resources.workPhoneLabel, "data1");
      this.phone2 = new VCardProperty(1, this.resources.mobilePhoneLabel, "data1");
      this.phone1 = new VCardProperty(2, this.resources.homePhoneLabel, "data1");
      this.phone4 = new VCardProperty(1, this.resources.workFaxLabel, "data1");
      this.phone5 = new VCardProperty(1, this.resources.homeFaxLabel, "data1");
      this.phone13 = new VCardProperty(1, this.resources.otherFaxLabel, "data1");
      this.phone6 = new VCardProperty(1, this.resources.pagerLabel, "data1");
      // A quota of 0 means rows of this kind never pass through as data rows and always become
      // note lines.
      this.phone10001 = new VCardProperty(0, this.resources.phone10001Label, "data1");
      this.phoneOther = new VCardProperty(0, this.resources.otherPhoneLabel, "data1");
      // Up to three email rows are kept as data rows; any after that become note lines.
      this.email = new VCardProperty(3, this.resources.emailLabel, "data1");
      // One slot shared by all website types, so only the first website row is kept as a data row.
      this.website = new VCardProperty(1, this.resources.websiteLabel, "data1");
   }

   /**
    * Returns the rows to insert: name rows, rows that fit their quotas, and exactly one note row
    * at the end. Rows of any mimetype not listed below are dropped and leave no note line.
    */
   public final List<Bundle> convertContacts(List<Bundle> contacts) {
      List<Bundle> result = new ArrayList<>();
      StringBuilder notes = new StringBuilder();
      Bundle note = null;

      for (Bundle item : contacts) {
         String mimeType = item.getString("mimetype");
         if (mimeType == null) {
            // Rows without a mimetype are logged and skipped.
            Logger3.warn("ExchangeSupportedContactSaver", "null mimetype");
            continue;
         }

         switch (mimeType) {
         case "vnd.android.cursor.item/name":
            result.add(item);
            break;
         case "vnd.android.cursor.item/organization":
            this.appendOrganization(item, result, notes);
            break;
         case "vnd.android.cursor.item/note":
            // Only the last note row seen is kept for merging at the end; earlier note rows are
            // dropped.
            note = item;
            break;
         case "vnd.android.cursor.item/phone_v2":
            this.appendPhone(item, result, notes);
            break;
         case "vnd.android.cursor.item/email_v2":
            this.appendEmail(item, result, notes);
            break;
         case "vnd.android.cursor.item/website":
            this.appendWebsite(item, result, notes);
            break;
         case "vnd.android.cursor.item/postal-address_v2":
            this.appendPostalAddress(item, result, notes);
            break;
         case "vnd.android.cursor.item/nickname":
            this.appendNickname(item, result, notes);
            break;
         case "vnd.android.cursor.item/contact_event":
            this.appendEvent(item, result, notes);
            break;
         case "vnd.android.cursor.item/im":
            this.appendIm(this.getContext(), item, result, notes);
            break;
         default:
            break;
         }
      }

      // Runs after the loop so the note gets text from every row. It always adds one note row,
      // even when nothing was collected.
      this.appendNote(note, notes, result);
      return result;
   }

   /**
    * The data2 type only picks the label used once the shared website slot is taken. For example,
    * the first homepage (type 1) is kept, and a later work site (type 5) becomes a note line with
    * the work-website label.
    */
   public final void appendWebsite(Bundle bundle, List<Bundle> result, StringBuilder notes) {
      switch (bundle.getInt("data2", -1)) {
      case 1:
         this.appendFieldOrSkip(bundle, result, notes, this.website, this.resources.homepageLabel);
         break;
      case 4:
         this.appendFieldOrSkip(bundle, result, notes, this.website, this.resources.homeWebsiteLabel);
         break;
      case 5:
         this.appendFieldOrSkip(bundle, result, notes, this.website, this.resources.workWebsiteLabel);
         break;
      default:
         this.appendFieldOrSkip(bundle, result, notes, this.website, this.resources.otherWebsiteLabel);
         break;
      }
   }

   /**
    * Events never become data rows. They are always written as "label: formatted date", where
    * data2 picks anniversary (1), birthday (3) or the other-event label.
    */
   public final void appendEvent(Bundle bundle, List<Bundle> result, StringBuilder notes) {
      int type = bundle.getInt("data2", -1);
      String label;
      if (type == 1) {
         label = this.resources.anniversaryLabel;
      } else if (type == 3) {
         label = this.resources.birthdayLabel;
      } else {
         label = this.resources.otherEventLabel;
      }

      String date = BundleStrings.getString(bundle, "data1");
      // An event without a date in data1 adds nothing.
      if (date == null) {
         return;
      }

      StringUtils2.appendAll(notes, label, ":", " ", DateFormatter.format(date), "\n");
   }

   public final void appendEmail(Bundle bundle, List<Bundle> result, StringBuilder notes) {
      this.appendField(bundle, result, notes, this.email);
   }

   /**
    * Nicknames always go into the notes, never through as data rows.
    */
   public final void appendNickname(Bundle bundle, List<Bundle> result, StringBuilder notes) {
      String nickname = BundleStrings.getString(bundle, "data1");
      StringUtils2.appendAll(notes, this.resources.nicknameLabel, ":", " ", nickname, "\n");
   }

   /**
    * Only the primary organization row is kept as a data row. Bundle.getBoolean yields false when
    * is_primary is absent or holds a non-boolean, so such rows take the notes path. There company,
    * title and department are first passed together to appendLineIfNotEmpty, then written as
    * labeled lines.
    */
   public final void appendOrganization(Bundle bundle, List<Bundle> result, StringBuilder notes) {
      if (bundle.getBoolean("is_primary")) {
         result.add(bundle);
      } else {
         String company = BundleStrings.getString(bundle, "data1");
         String title = BundleStrings.getString(bundle, "data4");
         String department = BundleStrings.getString(bundle, "data5");
         StringUtils2.appendLineIfNotEmpty(notes, company, title, department);
         StringUtils2.appendAll(notes, this.resources.companyLabel, ":", " ", company, "\n");
         StringUtils2.appendAll(notes, this.resources.titleLabel, ":", " ", title, "\n");
         StringUtils2.appendAll(notes, this.resources.departmentLabel, ":", " ", department, "\n");
      }
   }

   /**
    * data2 holds the phone type. The Android types 1 home, 2 mobile, 3 work, 4 work fax, 5 home
    * fax, 6 pager and 13 other fax each use their own quota. Any other value, including a missing
    * type (-1), uses phoneOther, whose zero quota sends it to the notes.
    */
   public final void appendPhone(Bundle bundle, List<Bundle> result, StringBuilder notes) {
      switch (bundle.getInt("data2", -1)) {
      case 1:
         this.appendField(bundle, result, notes, this.phone1);
         break;
      case 2:
         this.appendField(bundle, result, notes, this.phone2);
         break;
      case 3:
         this.appendField(bundle, result, notes, this.phone3);
         break;
      case 4:
         this.appendField(bundle, result, notes, this.phone4);
         break;
      case 5:
         this.appendField(bundle, result, notes, this.phone5);
         break;
      case 6:
         this.appendField(bundle, result, notes, this.phone6);
         break;
      // The default branch sits before cases 13 and 10001, but a switch matches by value, so those
      // types still reach their own properties.
      default:
         this.appendField(bundle, result, notes, this.phoneOther);
         break;
      case 13:
         this.appendField(bundle, result, notes, this.phone13);
         break;
      case 10001:
         this.appendField(bundle, result, notes, this.phone10001);
      }

   }

   /**
    * With no incoming note, a fresh note row is created. Otherwise the existing data1 text is
    * appended after a newline, so the collected lines come first and the original note text last.
    */
   public final void appendNote(Bundle note, StringBuilder notes, List<Bundle> result) {
      if (note == null) {
         note = new Bundle();
         note.putString("mimetype", "vnd.android.cursor.item/note");
      } else {
         // String.valueOf turns a missing data1 into the text "null", which is then appended.
         StringUtils2.appendAll(notes, "\n", String.valueOf(note.getCharSequence("data1")));
      }

      // Overwrites data1 of the incoming note bundle in place with the merged text.
      note.putCharSequence("data1", notes.toString());
      result.add(note);
   }

   /**
    * Passes a null label so overflow lines use the property's own name.
    */
   public final void appendField(Bundle bundle, List<Bundle> result, StringBuilder notes, VCardProperty property) {
      this.appendFieldOrSkip(bundle, result, notes, property, null);
   }

   // Keeps the bundle while the property still has free slots, otherwise writes it into the notes
   public final void appendFieldOrSkip(Bundle bundle, List<Bundle> result, StringBuilder notes, VCardProperty property, String label) {
      // For example, with the email quota of 3, the first three emails each take a slot and are
      // kept; the fourth reaches the else branch.
      if (property.hasRemaining()) {
         property.consume();
         result.add(bundle);
      } else {
         String value = BundleStrings.getString(bundle, property.getColumn());
         // An overflow row with no value in the property's column is dropped without a note line.
         if (value == null) {
            return;
         }

         // A label supplied by the caller, as from appendWebsite, takes precedence over the
         // property name.
         if (label == null) {
            label = property.getName();
         }

         StringUtils2.appendAll(notes, label, ":", " ", value, "\n");
      }

   }

   /**
    * If the first address has extra text in data11, a copy is kept instead, with that text folded
    * into data10. For example, country X and extra Y give "X <extra label>: Y", or just Y when
    * country is empty. The original bundle is left unchanged.
    */
   public final void appendPostalAddress(Bundle bundle, List<Bundle> result, StringBuilder notes) {
      if (this.firstPostalPending) {
         String extra = BundleStrings.getString(bundle, "data11");
         String country = BundleStrings.getString(bundle, "data10");
         Bundle merged = null;
         if (!StringUtils2.isEmpty(extra)) {
            merged = new Bundle(bundle);
            if (StringUtils2.isEmpty(country)) {
               merged.putCharSequence("data10", extra);
            } else {
               merged.putCharSequence("data10", country + " " + this.resources.extraAddressLabel + ": " + extra);
            }
         }

         if (merged == null) {
            result.add(bundle);
         } else {
            result.add(merged);
         }

         // Cleared even when the row is kept unchanged, so every later address takes the notes
         // path.
         this.firstPostalPending = false;
      } else {
         // Later addresses become note text: all six parts are passed together to
         // appendLineIfNotEmpty, then each part is written as a labeled line.
         String street = BundleStrings.getString(bundle, "data4");
         String city = BundleStrings.getString(bundle, "data7");
         String region = BundleStrings.getString(bundle, "data8");
         String postcode = BundleStrings.getString(bundle, "data9");
         String country = BundleStrings.getString(bundle, "data10");
         String extra = BundleStrings.getString(bundle, "data11");
         StringUtils2.appendLineIfNotEmpty(notes, street, city, region, postcode, country, extra);
         StringUtils2.appendAll(notes, this.resources.streetLabel, ":", " ", street, "\n");
         StringUtils2.appendAll(notes, this.resources.cityLabel, ":", " ", city, "\n");
         StringUtils2.appendAll(notes, this.resources.regionLabel, ":", " ", region, "\n");
         StringUtils2.appendAll(notes, this.resources.postcodeLabel, ":", " ", postcode, "\n");
         StringUtils2.appendAll(notes, this.resources.countryLabel, ":", " ", country, "\n");
         StringUtils2.appendAll(notes, this.resources.extraAddressLabel, ":", " ", extra, "\n");
      }

   }

   public final void appendIm(Context context, Bundle bundle, List<Bundle> result, StringBuilder notes) {
      // IM rows always go into the notes. The label comes from LabelResolver for the int in data5,
      // with "IM" as its third argument, followed by the handle in data1.
      StringUtils2.appendAll(notes, LabelResolver.getLabel(context, bundle.getInt("data5", -1), "IM"), ":", " ", BundleStrings.getString(bundle, "data1"), "\n");
   }

   /**
    * Converts the rows first, so the base saver only sees the reshaped list with its single note
    * row.
    */
   @Override
   public String insertRawContact(List<Bundle> contacts, String accountName, String accountType, String groupId) {
      return super.insertRawContact(this.convertContacts(contacts), accountName, accountType, groupId);
   }

   /**
    * Mutable per-kind quota. remaining drops by one for each row kept, and hasRemaining turns
    * false at zero.
    */
   private static class VCardProperty {
      public int remaining;
      public String name;
      public String column;

      public VCardProperty(int remaining, String name, String column) {
         this.remaining = remaining;
         this.name = name;
         this.column = column;
      }

      public String getName() {
         return this.name;
      }

      public String getColumn() {
         return this.column;
      }

      public boolean hasRemaining() {
         return this.remaining > 0;
      }

      public void consume() {
         this.remaining--;
      }
   }
}
