/*
 * Reads typed values of Android-namespace attributes from an XML element, returning the caller's
 * default, or null for object results, when the element does not declare the attribute. A caller
 * first gets a TypedArray from obtainStyledAttributes for the same AttributeSet. It then calls the
 * getters with the pull parser on that element and the attribute's index within the array it
 * requested.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class AttributeReader {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Only the android namespace is checked, so an attribute of the same name in another namespace
     * counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attributeName) {
        return parser.getAttributeValue(ANDROID_NS, attributeName) != null;
    }

    /**
     * The parser check comes first, so a value the TypedArray would resolve only from a style or
     * the theme is never returned when the element omits the attribute; every getter below uses
     * the same gate.
     */
    public static TypedValue peekAttribute(TypedArray resources, XmlPullParser parser, String attributeName, int index) {
        if(!hasAttribute(parser, attributeName)) {
            return null;
        } else {
            return resources.peekValue(index);
        }
    }

    public static String getStringAttribute(TypedArray resources, XmlPullParser parser, String attributeName, int index) {
        if(!hasAttribute(parser, attributeName)) {
            return null;
        } else {
            return resources.getString(index);
        }
    }

    public static int getResourceIdAttribute(TypedArray resources, XmlPullParser parser, String attributeName, int index, int defaultValue) {
        if(!hasAttribute(parser, attributeName)) {
            return defaultValue;
        } else {
            return resources.getResourceId(index, defaultValue);
        }
    }

    public static int getIntAttribute(TypedArray resources, XmlPullParser parser, String attributeName, int index, int defaultValue) {
        if(!hasAttribute(parser, attributeName)) {
            return defaultValue;
        } else {
            return resources.getInt(index, defaultValue);
        }
    }

    /**
     * Without a theme the values come from Resources.obtainAttributes, which resolves no theme
     * references; with a theme, no default style attribute or style resource is applied, since
     * both are passed as 0.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] array) {
        if(theme == null) {
            return resources.obtainAttributes(attributeSet, array);
        } else {
            return theme.obtainStyledAttributes(attributeSet, array, 0, 0);
        }
    }

    public static boolean getBooleanAttribute(TypedArray resources, XmlPullParser parser, String attributeName, int index, boolean defaultValue) {
        if(!hasAttribute(parser, attributeName)) {
            return defaultValue;
        } else {
            return resources.getBoolean(index, defaultValue);
        }
    }

    public static float getFloatAttribute(TypedArray resources, XmlPullParser parser, String attributeName, int index, float defaultValue) {
        if(!hasAttribute(parser, attributeName)) {
            return defaultValue;
        } else {
            return resources.getFloat(index, defaultValue);
        }
    }

    public static int getColorAttribute(TypedArray resources, XmlPullParser parser, String attributeName, int index, int defaultValue) {
        if(!hasAttribute(parser, attributeName)) {
            return defaultValue;
        } else {
            return resources.getColor(index, defaultValue);
        }
    }
}
