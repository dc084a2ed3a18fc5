/*
 * Three Parcelable recognition outcomes share one tagged parcel format. A leading int tag (1
 * contact, 2 text, 3 empty) is followed by the subtype's fields. Each subtype writes its own tag
 * in writeToParcel. The base CREATOR peeks at the tag to pick the matching subtype creator, which
 * reads and discards the tag before reading its fields. Reads must mirror the write order field by
 * field, so adding or reordering a field means changing writeToParcel and the creator together.
 * ContactResult and TextResult are immutable value types with field-wise equals and hashCode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public abstract class RecognitionResult implements Parcelable {
    /**
     * Unparcels a RecognitionResult when the concrete subtype is not known in advance.
     */
    public static final ImageResultCreator CREATOR = new ImageResultCreator();

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final class ContactResult extends RecognitionResult {
        /**
         * Hides the base CREATOR. It reads a parcel already known to hold a contact result,
         * leading tag included.
         */
        public static final FrontResultCreator CREATOR = new FrontResultCreator();
        /**
         * Unparceling turns a missing list into an empty one.
         */
        public final ArrayList<Bundle> bundles;
        public final Uri imageUri;
        public final float quality;
        public final long qualityTotalChars;
        public final long qualityUncertainChars;
        public final int rotation;

        public ContactResult(Uri imageUri, int rotation, ArrayList<Bundle> bundles, float quality, long qualityTotalChars, long qualityUncertainChars) {
            Intrinsics.checkNotNullParameter(imageUri, "imageUri");
            Intrinsics.checkNotNullParameter(bundles, "bundles");
            this.imageUri = imageUri;
            this.rotation = rotation;
            this.bundles = bundles;
            this.quality = quality;
            this.qualityTotalChars = qualityTotalChars;
            this.qualityUncertainChars = qualityUncertainChars;
        }

        public final ArrayList<Bundle> getBundles() {
            // Returns the stored list itself, so changes made through the returned reference show
            // up in this result.
            return this.bundles;
        }

        public final Uri getImageUri() {
            return this.imageUri;
        }

        public final float getQuality() {
            return this.quality;
        }

        public final long getQualityTotalChars() {
            return this.qualityTotalChars;
        }

        public final long getQualityUncertainChars() {
            return this.qualityUncertainChars;
        }

        public final int getRotation() {
            return this.rotation;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Tag 1 must come first, because ImageResultCreator dispatches on it and
            // FrontResultCreator skips it.
            dest.writeInt(1);
            dest.writeParcelable(this.imageUri, flags);
            dest.writeInt(this.rotation);
            // Written as a typed list so that Bundle.CREATOR can rebuild each element on the read
            // side.
            dest.writeTypedList(this.bundles);
            dest.writeFloat(this.quality);
            dest.writeLong(this.qualityTotalChars);
            dest.writeLong(this.qualityUncertainChars);
        }

        /**
         * Each set mask bit keeps this result's field instead of the argument: 1 imageUri, 2
         * rotation, 4 bundles, 8 quality, 16 qualityTotalChars, 32 qualityUncertainChars. For
         * example, mask 5 keeps imageUri and bundles and takes the other four fields from the
         * arguments.
         */
        public static ContactResult copy(ContactResult frontResult,
                                       Uri imageUri, int rotation, ArrayList bundles, float quality, long qualityTotalChars, long qualityUncertainChars,
                                       int mask, Object obj) {
            return frontResult.copy(
                    (mask & 1) != 0 ? frontResult.imageUri : imageUri,
                    (mask & 2) != 0 ? frontResult.rotation : rotation,
                    (mask & 4) != 0 ? frontResult.bundles : bundles,
                    (mask & 8) != 0 ? frontResult.quality : quality,
                    (mask & 16) != 0 ? frontResult.qualityTotalChars : qualityTotalChars,
                    (mask & 32) != 0 ? frontResult.qualityUncertainChars : qualityUncertainChars);
        }

        /**
         * Builds a new instance rather than mutating this one, since every field is final.
         */
        public final ContactResult copy(Uri imageUri, int rotation, ArrayList<Bundle> bundles, float quality, long qualityTotalChars, long qualityUncertainChars) {
            Intrinsics.checkNotNullParameter(imageUri, "imageUri");
            Intrinsics.checkNotNullParameter(bundles, "bundles");
            return new ContactResult(imageUri, rotation, bundles, quality, qualityTotalChars, qualityUncertainChars);
        }

        @Override
        public boolean equals(Object other) {
            // The same reference short-circuits to true before any field is compared.
            if (this != other) {
                if (other instanceof ContactResult) {
                    ContactResult frontResult = (ContactResult) other;
                    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
                    // This matches floatToIntBits in hashCode.
                    if (Intrinsics.areEqual(this.imageUri, frontResult.imageUri)
                            && this.rotation == frontResult.rotation
                            && Intrinsics.areEqual(this.bundles, frontResult.bundles)
                            && Float.compare(this.quality, frontResult.quality) == 0
                            && this.qualityTotalChars == frontResult.qualityTotalChars
                            && this.qualityUncertainChars == frontResult.qualityUncertainChars) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Uri uri = this.imageUri;
            // Uses the standard 31-multiplier chain over the same fields equals compares, so equal
            // results hash alike.
            int rotation = (((uri != null ? uri.hashCode() : 0) * 31) + this.rotation) * 31;
            ArrayList arrayList = this.bundles;
            int quality = (((rotation + (arrayList != null ? arrayList.hashCode() : 0)) * 31) + Float.floatToIntBits(this.quality)) * 31;
            long totalChars = this.qualityTotalChars;
            long uncertainChars = this.qualityUncertainChars;
            // Each long folds its upper 32 bits into its lower 32 bits with xor before being
            // truncated to int.
            return ((quality + ((int) (totalChars ^ (totalChars >>> 32)))) * 31) + ((int) (uncertainChars ^ (uncertainChars >>> 32)));
        }

        @Override
        public String toString() {
            return "Front(imageUri=" + this.imageUri + ", rotation=" + this.rotation + ", bundles=" + this.bundles + ", quality=" + this.quality + ", qualityTotalChars=" + this.qualityTotalChars + ", qualityUncertainChars=" + this.qualityUncertainChars + ")";
        }

        public static final class FrontResultCreator implements Parcelable.Creator<ContactResult> {
            public FrontResultCreator() {
            }

            @Override
            public ContactResult createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "source");
                // Discards the leading type tag, which the base creator rewound to and left
                // unread.
                source.readInt();
                Parcelable readParcelable = source.readParcelable(Uri.class.getClassLoader());
                // A parcel without a URI throws, since the URI is required.
                if (readParcelable == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Uri uri = (Uri) readParcelable;
                int readInt = source.readInt();
                ArrayList createTypedArrayList = source.createTypedArrayList(Bundle.CREATOR);
                // A null list read back is replaced with an empty one, so the result always holds
                // a list.
                if (createTypedArrayList == null) {
                    createTypedArrayList = new ArrayList();
                }
                // Java evaluates arguments left to right, so quality, total chars and uncertain
                // chars are read in the order writeToParcel wrote them.
                return new ContactResult(uri, readInt, createTypedArrayList, source.readFloat(), source.readLong(), source.readLong());
            }

            @Override
            public ContactResult[] newArray(int size) {
                return new ContactResult[size];
            }
        }
    }

    public static final class TextResult extends RecognitionResult {
        /**
         * Hides the base CREATOR for parcels already known to hold a text result.
         */
        public static final BackResultCreator CREATOR = new BackResultCreator();
        public final Uri imageUri;
        public final String qrCodeData;
        /**
         * Unlike the image URI, the rotation, text and QR data are stored without a null check.
         */
        public final int rotation;
        public final CharSequence text;

        public TextResult(Uri imageUri, int rotation, CharSequence charSequence, String str) {
            Intrinsics.checkNotNullParameter(imageUri, "imageUri");
            this.imageUri = imageUri;
            this.rotation = rotation;
            this.text = charSequence;
            this.qrCodeData = str;
        }

        public final Uri getImageUri() {
            return this.imageUri;
        }

        public final String getQrCodeData() {
            return this.qrCodeData;
        }

        public final int getRotation() {
            return this.rotation;
        }

        public final CharSequence getText() {
            return this.text;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Tag 2 makes the base dispatcher choose BackResultCreator.
            dest.writeInt(2);
            dest.writeParcelable(this.imageUri, flags);
            dest.writeInt(this.rotation);
            // TextUtils writes the CharSequence in a form CHAR_SEQUENCE_CREATOR reads back as a
            // CharSequence, not just a plain String.
            TextUtils.writeToParcel(this.text, dest, flags);
            dest.writeString(this.qrCodeData);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TextResult) {
                    TextResult backResult = (TextResult) other;
                    if (Intrinsics.areEqual(this.imageUri, backResult.imageUri)
                            && this.rotation == backResult.rotation
                            && Intrinsics.areEqual(this.text, backResult.text)
                            && Intrinsics.areEqual(this.qrCodeData, backResult.qrCodeData)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Uri uri = this.imageUri;
            int rotation = (((uri != null ? uri.hashCode() : 0) * 31) + this.rotation) * 31;
            CharSequence charSequence = this.text;
            // Null text or null QR data contributes 0 to the hash.
            int sequence = (rotation + (charSequence != null ? charSequence.hashCode() : 0)) * 31;
            String str = this.qrCodeData;
            return sequence + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Back(imageUri=" + this.imageUri + ", rotation=" + this.rotation + ", text=" + this.text + ", qrCodeData=" + this.qrCodeData + ")";
        }

        public static final class BackResultCreator implements Parcelable.Creator<TextResult> {
            public BackResultCreator() {
            }

            @Override
            public TextResult createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "source");
                // Skips the type tag before the fields.
                source.readInt();
                Parcelable readParcelable = source.readParcelable(Uri.class.getClassLoader());
                if (readParcelable == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Left-to-right argument evaluation reads rotation, text and QR data in the order
                // they were written.
                return new TextResult((Uri) readParcelable, source.readInt(), (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source), source.readString());
            }

            @Override
            public TextResult[] newArray(int size) {
                return new TextResult[size];
            }
        }
    }

    public static final class EmptyResult extends RecognitionResult {
        /**
         * One shared instance. Unparceling tag 3 returns it, so the default reference equality
         * still holds after a parcel round trip.
         */
        public static final EmptyResult EMPTY = new EmptyResult();

        public EmptyResult() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Writes only the tag, because the empty result carries no fields.
            dest.writeInt(3);
        }
    }

    @SuppressLint("ParcelCreator")
    public static final class ImageResultCreator implements Parcelable.Creator<RecognitionResult> {
        public ImageResultCreator() {
        }

        @Override
        public RecognitionResult createFromParcel(Parcel source) {
            RecognitionResult recognitionResult;
            Intrinsics.checkNotNullParameter(source, "source");
            // Peek at the type tag, then rewind so the concrete creator reads it again.
            int startPosition = source.dataPosition();
            int readInt = source.readInt();
            // Rewinding to the position before the tag works wherever the result starts in the parcel.
            source.setDataPosition(startPosition);
            // For example, a tag of 2 sends the rewound parcel to TextResult.CREATOR, which
            // rereads the 2 itself.
            switch (readInt) {
                case 1:
                    recognitionResult = ContactResult.CREATOR.createFromParcel(source);
                    break;
                case 2:
                    recognitionResult = TextResult.CREATOR.createFromParcel(source);
                    break;
                case 3:
                    // Consume the tag, since no concrete creator reads it for the empty result.
                    source.readInt();
                    recognitionResult = EmptyResult.EMPTY;
                    break;
                default:
                    // Any other tag throws, with the parcel position left just before the tag.
                    throw new IllegalArgumentException("Unknown parcelable type=" + readInt);
            }
            return recognitionResult;
        }

        @Override
        public RecognitionResult[] newArray(int i) {
            return new RecognitionResult[i];
        }
    }
}
