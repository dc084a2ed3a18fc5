/*
 * Reads a font-family XML resource into one of two results. A provider family is a FontRequest
 * with a fetch strategy and timeout. A local family is an array of font file entries. parse moves
 * to the first start tag and hands off to parseFontFamilyRoot, which requires font-family and
 * calls parseFontFamily. When the provider authority, package and query are all set, child
 * elements are skipped and certificates are loaded. Otherwise each font child becomes a
 * FontFileEntry. skipElement consumes a subtree by counting tag depth, and the per-element methods
 * expect the parser to be on that element's start tag.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.compat.R;
import android.support.v4.provider.FontRequest;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontResourceParser {
    /**
     * Passes over leading events such as the document start. A document with no element at all
     * throws "No start tag found".
     */
    public static FamilyResult parse(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseFontFamilyRoot(parser, resources);
    }

    /**
     * Returns null when the family has no provider attributes and no font children.
     */
    public static FamilyResult parseFontFamily(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        TypedArray array = resources.obtainAttributes(attrs, R.styleable.FontFamily);
        String authorityType = array.getString(R.styleable.FontFamily_fontProviderAuthority);
        String packageName = array.getString(R.styleable.FontFamily_fontProviderPackage);
        String query = array.getString(R.styleable.FontFamily_fontProviderQuery);
        // Defaults: a certificate resource id of 0 means none, fetch strategy 1, and timeout 500.
        int certsResId = array.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
        int fetchStrategy = array.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
        int timeoutMs = array.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
        // Every attribute is read before the TypedArray is recycled, because it must not be used
        // afterwards.
        array.recycle();

        // Provider mode needs all three strings. If any one is missing, the family is read as a
        // list of local font files, even when the others are set.
        if (authorityType != null && packageName != null && query != null) {
            // The children of a provider family are not read. Each event up to the end tag is
            // passed to skipElement.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }

            final List<List<byte[]>> certs = loadCertificates(resources, certsResId);
            return new ProviderFamily(new FontRequest(authorityType, packageName, query, certs),
                    fetchStrategy, timeoutMs);
        }

        List<FontFileEntry> fonts = new ArrayList<>();
        // Non-start events such as text are ignored. Each font tag becomes an entry, and any other
        // tag has its whole subtree skipped.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            if (tag.equals("font")) {
                fonts.add(parseFontFile(parser, resources));
            } else {
                skipElement(parser);
            }
        }
        // A family with no font children gives null rather than an empty FontFamilyFiles.
        if (fonts.isEmpty()) {
            return null;
        }
        return new FontFamilyFiles(
                fonts.toArray(new FontFileEntry[fonts.size()]));
    }

    public static FamilyResult parseFontFamilyRoot(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        // require throws XmlPullParserException unless the parser is on a start tag named
        // font-family, in any namespace.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        final String tag = parser.getName();
        if (tag.equals("font-family")) {
            return parseFontFamily(parser, resources);
        }
        skipElement(parser);
        return null;
    }

    public static FontFileEntry parseFontFile(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        TypedArray array = resources.obtainAttributes(attrs, R.styleable.FontFamilyFont);
        // The app-namespace attribute wins over the android one when both are present. Weight
        // defaults to 400.
        int weightAttr = array.hasValue(R.styleable.FontFamilyFont_fontWeight)
                ? R.styleable.FontFamilyFont_fontWeight
                : R.styleable.FontFamilyFont_android_fontWeight;
        final int weight = array.getInt(weightAttr, 400);
        int styleAttr = array.hasValue(R.styleable.FontFamilyFont_fontStyle)
                ? R.styleable.FontFamilyFont_fontStyle
                : R.styleable.FontFamilyFont_android_fontStyle;
        // Only a style value of 1 counts as italic. A missing value (0) or any other value is
        // upright.
        final boolean italic = 1 == array.getInt(styleAttr, 0);
        int ttcIndexAttr = array.hasValue(R.styleable.FontFamilyFont_font)
                ? R.styleable.FontFamilyFont_font
                : R.styleable.FontFamilyFont_android_font;
        // The same font attribute gives both a resource id (0 when it is not a reference) and its
        // string form. The id is stored as the entry's resourceId.
        final int ttcIndex = array.getResourceId(ttcIndexAttr, 0);
        final String filename = array.getString(ttcIndexAttr);
        array.recycle();
        // Any children of a font element are skipped.
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }
        return new FontFileEntry(filename, weight, italic, ttcIndex);
    }

    /**
     * Decodes each string with Base64Util and Base64.DEFAULT flags, giving one byte array per
     * input in the same order.
     */
    public static List<byte[]> toByteArrayList(String[] stringArray) {
        List<byte[]> result = new ArrayList<>();
        for (String item : stringArray) {
            byte[] byteArray = Base64Util.decode(item, Base64.DEFAULT);
            result.add(byteArray);
        }
        return result;
    }

    /**
     * Accepts two layouts. If the first item is itself a resource reference, the array holds
     * string arrays, and each becomes one certificate set. Otherwise certsResId is a single string
     * array forming one set. An id of 0 or an empty array gives an empty list, never null.
     */
    public static List<List<byte[]>> loadCertificates(Resources resources, int certsResId) {
        List<List<byte[]>> certs = null;
        if (certsResId != 0) {
            TypedArray typedArray = resources.obtainTypedArray(certsResId);
            if (typedArray.length() > 0) {
                certs = new ArrayList<>();
                int resourceId;
                if (typedArray.getResourceId(0, 0) != 0) {
                    for (int i = 0; i < typedArray.length(); i++) {
                        resourceId = typedArray.getResourceId(i, 0);
                        String[] array = resources.getStringArray(resourceId);
                        certs.add(toByteArrayList(array));
                    }
                } else {
                    String[] array = resources.getStringArray(certsResId);
                    certs.add(toByteArrayList(array));
                }
            }
            typedArray.recycle();
        }
        return certs != null ? certs : Collections.<List<byte[]>>emptyList();
    }

    /**
     * Expects the parser on a start tag, which counts as depth 1. For <a><b/></a> starting at a,
     * the depth goes 2, then 1, then 0, and the loop stops on a's end tag.
     */
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int type = parser.next();
            switch (type) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
            }
        }
    }

    /**
     * Keeps the array reference it is given.
     */
    public static final class FontFamilyFiles implements FamilyResult {
        public final FontFileEntry[] fonts;

        public FontFamilyFiles(FontFileEntry[] fonts) {
            this.fonts = fonts;
        }

        public FontFileEntry[] getFonts() {
            return this.fonts;
        }
    }

    /**
     * resourceId holds the font attribute's resource id, or 0 when that attribute was not a
     * reference.
     */
    public static final class FontFileEntry {
        public final String fileName;
        public int weight;
        public boolean italic;
        public int resourceId;

        public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.resourceId = resourceId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }

    public static final class ProviderFamily implements FamilyResult {
        public final FontRequest request;
        public final int fetchStrategy;
        public final int fetchTimeout;

        public ProviderFamily(FontRequest request, int fetchStrategy, int timeoutMs) {
            this.request = request;
            this.fetchStrategy = fetchStrategy;
            this.fetchTimeout = timeoutMs;
        }

        public int getFetchStrategy() {
            return fetchStrategy;
        }

        public FontRequest getRequest() {
            return request;
        }

        public int getFetchTimeout() {
            return fetchTimeout;
        }
    }

    /**
     * Has no methods. parse yields a ProviderFamily, a FontFamilyFiles or null, so callers must
     * check which type they got.
     */
    public interface FamilyResult {
    }
}
