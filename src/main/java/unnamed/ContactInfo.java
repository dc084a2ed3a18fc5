package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact information.
 */
public class ContactInfo {

	/**
	 * Contact email class.
	 */
	public static class Email {
		/**
		 * Email types.
		 */
		public enum EmailType {
			/**
			 * Home email address.
			 */
			HOME,
			/**
			 * Work email address.
			 */
			WORK,
			/**
			 * Other email address.
			 */
			OTHER
		}

		public EmailType type;
		public String address;

		/**
		 * Extract email with type and address.
		 *
		 * @param type    Email type.
		 * @param address Email string.
		 */
		public Email(final EmailType type, final String address) {
			this.type = type;
			this.address = address;
		}

		/**
		 * Get email type.
		 *
		 * @return Email type.
		 */
		public EmailType getType() {
			return type;
		}

		/**
		 * Get email string.
		 *
		 * @return Email string.
		 */
		public String getAddress() {
			return address;
		}
	}

	/**
	 * Contact phone number class.
	 */
	public static class PhoneNumber {
		/**
		 * Contact phone types.
		 */
		public enum PhoneType {
			/** Home phone number. */
			HOME,
			/** Work phone number. */
			WORK,
			/** Mobile phone. */
			MOBILE,
			/** Fax phone number. */
			FAX,
			/** Other phone number. */
			OTHER
		}

		public PhoneType type;
		/**
		 * Phone number.
		 */
		public String number;

		/**
		 * Extract phone number with its type and number value.
		 *
		 * @param type   Number type.
		 * @param number Number value.
		 */
		public PhoneNumber(final PhoneType type, final String number) {
			this.type = type;
			this.number = number;
		}

		/**
		 * Get number type.
		 *
		 * @return Number type.
		 */
		public PhoneType getType() {
			return type;
		}

		/**
		 * Get number value.
		 *
		 * @return Number value.
		 */
		public String getNumber() {
			return number;
		}
	}

	/**
	 * Contact website class.
	 */
	public static class Website {
		/**
		 * Website URL.
		 */
		public String url;

		/**
		 * Extract Website url.
		 *
		 * @param url Website URL.
		 */
		public Website(final String url) {
			this.url = url;
		}

		/**
		 * Get website URL.
		 *
		 * @return Website URL.
		 */
		public String getUrl() {
			return url;
		}
	}

	/**
	 * Contact name class.
	 */
	public static class StructuredName {
		public String familyName;
		public String middleName;
		public String givenName;
		public String prefix;
		public String suffix;

		/**
		 * Static accessors read the fields directly and throw NullPointerException on a null name.
		 */
		public static String familyNameOf(final StructuredName name) {
			return name.familyName;
		}

		public static String givenNameOf(final StructuredName name) {
			return name.givenName;
		}

		public static String middleNameOf(final StructuredName name) {
			return name.middleName;
		}

		public static String prefixOf(final StructuredName name) {
			return name.prefix;
		}

		public static String suffixOf(final StructuredName name) {
			return name.suffix;
		}

		/**
		 * Given name of contact.
		 *
		 * @return givenName Given name.
		 */
		public String getGivenName() {
			return givenName;
		}

		/**
		 *
		 * @return prefix Prefix of the name.
		 */
		public String getPrefix() {
			return prefix;
		}

		/**
		 *
		 * @return middleName Middle name.
		 */
		public String getMiddleName() {
			return middleName;
		}

		/**
		 *
		 * @return familyName Family name.
		 */
		public String getFamilyName() {
			return familyName;
		}

		/**
		 *
		 * @return suffix Name suffix.
		 */
		public String getSuffix() {
			return suffix;
		}

		/**
		 *
		 * @param givenName Given name to set.
		 */
		public void setGivenName(final String givenName) {
			this.givenName = givenName;
		}

		/**
		 *
		 * @param prefix Prefix to set.
		 */
		public void setPrefix(final String prefix) {
			this.prefix = prefix;
		}

		/**
		 *
		 * @param middleName Middle name to set.
		 */
		public void setMiddleName(final String middleName) {
			this.middleName = middleName;
		}

		/**
		 *
		 * @param familyName Family name to set.
		 */
		public void setFamilyName(final String familyName) {
			this.familyName = familyName;
		}

		/**
		 *
		 * @param suffix Suffix to set.
		 */
		public void setSuffix(final String suffix) {
			this.suffix = suffix;
		}
	}

	/**
	 * Nickname class.
	 */
	public static class Nickname {
		public String nickname;

		/**
		 * Nickname constructor.
		 *
		 * @param nickname Nickame.
		 */
		public Nickname(final String nickname) {
			this.nickname = nickname;
		}

		/**
		 *
		 * @return nickname of the contact.
		 */
		public String getNickname() {
			return nickname;
		}
	}

	/**
	 * Organisation name class.
	 */
	public static class Organization {
		public String company;
		public String title;

		/**
		 * Company and title.
		 *
		 * @param company Company name.
		 * @param title Company title.
		 */
		public Organization(final String company, final String title) {
			this.company = company;
			this.title = title;
		}

		/**
		 * Get company name.
		 *
		 * @return Company name.
		 */
		public String getCompany() {
			return company;
		}

		/**
		 * Get company title.
		 *
		 * @return Company title.
		 */
		public String getTitle() {
			return title;
		}
	}

	/**
	 * Every field here may be null until set; the lists stay null until the first add call creates
	 * them.
	 */
	public Rect bounds;
	public StructuredName name;
	/**
	 * Lists keep insertion order and accept duplicates and null entries.
	 */
	public List<PhoneNumber> phones;
	public List<Email> emails;
	public List<Website> websites;
	public Organization organization;
	public Nickname nickname;

	/**
	 * Get email list.
	 *
	 * @return Email list.
	 */
	/** Free text of the card that has no field of its own, such as a MECARD NOTE. */
	public static class Note {
		public final String note;

		public Note(String note) {
			this.note = note;
		}

		public String getNote() {
			return note;
		}
	}

	public Note note;

	public Note getNote() {
		return note;
	}

	public List<Email> getEmails() {
		return emails;
	}

	/**
	 * Get nickname.
	 *
	 * @return Nickname.
	 */
	public Nickname getNickname() {
		return nickname;
	}

	/**
	 * Get company information.
	 *
	 * @return Company information.
	 */
	public Organization getOrganization() {
		return organization;
	}

	/**
	 * Get structured name.
	 *
	 * @return Structured name.
	 */
	public StructuredName getName() {
		return name;
	}

	/**
	 * Get phone list.
	 *
	 * @return phone number list.
	 */
	public List<PhoneNumber> getPhones() {
		return phones;
	}

	/**
	 * Get contact coordinates.
	 *
	 * @return Coordinates.
	 */
	public Rect getBounds() {
		return bounds;
	}

	/**
	 * Get website list.
	 *
	 * @return website list.
	 */
	public List<Website> getWebsites() {
		return websites;
	}

	/**
	 * Check if contact has any content.
	 *
	 * @return Whether has content.
	 */
	public boolean hasContent() {
		// A contact without a structured name never counts as having content, even with phones,
		// emails or websites.
		if (name == null) {
			return false;
		}

		/* Check if any name field is non-empty. */
		return (StructuredName.familyNameOf(name) != null && !StructuredName.familyNameOf(name).equals("") ||
			StructuredName.middleNameOf(name) != null && !StructuredName.middleNameOf(name).equals("") ||
			StructuredName.givenNameOf(name) != null && !StructuredName.givenNameOf(name).equals("") ||
			StructuredName.prefixOf(name) != null && !StructuredName.prefixOf(name).equals("") ||
			StructuredName.suffixOf(name) != null && !StructuredName.suffixOf(name).equals(""));
	}

	/**
	 * Set nickname into contact info;
	 * @param nickname Nickname.
	 */
	public void setNickname(final Nickname nickname) {
		this.nickname = nickname;
	}

	/**
	 * Set company name and title into contact info;
	 * @param organization Organization.
	 */
	public void setOrganization(final Organization organization) {
		this.organization = organization;
	}

	/**
	 * Set contact name into contact info;
	 * @param contactName Contact name to set.
	 */
	public void setName(final StructuredName contactName) {
		this.name = contactName;
	}

	/**
	 * Set contact coordinates into contact info;
	 * @param bounds to set.
	 */
	public void setBounds(final Rect bounds) {
		this.bounds = bounds;
	}

	/**
	 * Append another email into contact Info.
	 * @param email Email data.
	 */
	public void addEmail(final Email email) {
		// Lazily creates the list so getEmails returns null, not an empty list, when no email was
		// ever added.
		if (emails == null) {
			emails = new ArrayList<Email>();
		}

		emails.add(email);
	}

	/**
	 * Append another phone into contact Info.
	 * @param phone Phone data.
	 */
	public void addPhone(final PhoneNumber phone) {
		// Same lazy creation as emails; getPhones returns null until the first phone is added.
		if (phones == null) {
			phones = new ArrayList<PhoneNumber>();
		}

		phones.add(phone);
	}

	/**
	 * Append another website into contact Info.
	 * @param website Website data.
	 */
	public void addWebsite(final Website website) {
		// Same lazy creation; getWebsites returns null until the first website is added.
		if (websites == null) {
			websites = new ArrayList<Website>();
		}
		websites.add(website);
	}
}
