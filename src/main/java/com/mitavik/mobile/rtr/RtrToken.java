package com.mitavik.mobile.rtr;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * Authentication token read from its XML representation.
 *
 * <pre>
 * <i><b>Elements read from the token XML:</b></i>
 * <code><b>{@code
 * <Token>
 *   <BindingKey>...</BindingKey>
 *   <ValidFrom>...</ValidFrom>
 *   <ValidTill>...</ValidTill>
 *   <IsAppIDBlocked>true|false</IsAppIDBlocked>
 * </Token>
 * }</b></code>
 * </pre>
 */
public class RtrToken
{
    // Value of /Token/BindingKey
    public String BindingKey;
    // Value of /Token/ValidFrom
    public String ValidFrom;
    // Value of /Token/ValidTill
    public String ValidTill;
    // Value of /Token/IsAppIDBlocked
    public boolean IsBlocked = false;

    /**
     * @return true if input is "true" or "false", ignoring case
     */
    public static boolean isValidBooleanString(String boolString)
    {
        // Throws NullPointerException on null input, so callers must check for null first.
        return boolString.equalsIgnoreCase("true") || boolString.equalsIgnoreCase("false");
    }

    /**
     * Converts string to boolean, ignoring case
     *
     * @return true for "true", false otherwise
     */
    public static boolean parseBooleanString(String boolString)
    {
        // Any value other than "true", in any case, gives false, so callers validate first with
        // isValidBooleanString.
        return boolString.equalsIgnoreCase("true");
    }

    /**
     * Parses string containing XML string representation and returns it as DOM Document,
     * or null if it cannot be parsed
     */
    public static Document parseXMLString(String str)
    {
        // Any failure, including a null str, invalid XML or a missing UTF-8 charset, ends in the
        // catch and gives null rather than an exception.
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Rejects documents that declare a DOCTYPE, so entity declarations in the token
                // are never expanded. The feature name is parser-specific, so a parser without it
                // is used with its defaults.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // The parser does not support this feature; it is used as is.
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The string is encoded as UTF-8 bytes before parsing, so the XML text itself decides
            // how the parser decodes them.
            return builder.parse(new ByteArrayInputStream(str.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * XPath string evaluation gives an empty string for a missing element. Null comes only from a
     * compile or evaluate exception.
     */
    public static String readBindingKey(Document tokenDocument, XPath xpath)
    {
        try {
            return xpath.compile("/Token/BindingKey").evaluate(tokenDocument);
        } catch (Exception e) {
            return null;
        }
    }

    public static String readIsBlockedString(Document tokenDocument, XPath xpath)
    {
        try {
            return xpath.compile("/Token/IsAppIDBlocked").evaluate(tokenDocument);
        } catch (Exception e) {
            return null;
        }
    }

    public static String readValidFromDate(Document tokenDocument, XPath xpath)
    {
        try {
            return xpath.compile("/Token/ValidFrom").evaluate(tokenDocument);
        } catch (Exception e) {
            return null;
        }
    }

    public static String readValidTillDate(Document tokenDocument, XPath xpath)
    {
        try {
            return xpath.compile("/Token/ValidTill").evaluate(tokenDocument);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses xml string and fills properties from loaded values
     *
     * @return true if parsed successfully
     */
    public boolean ParseXmlToken(String xmlString)
    {
        // A null document means the string could not be parsed at all.
        Document tokenDocument = parseXMLString(xmlString);
        if (tokenDocument == null) {
            return false;
        }
        XPath xpath = XPathFactory.newInstance().newXPath();

        // Read BindingKey
        String bindingKey = readBindingKey(tokenDocument, xpath);
        // A missing element reads as "" and passes this check, so only BindingKey, ValidFrom and
        // ValidTill may be empty.
        if (bindingKey == null) {
            return false;
        }

        // Read ValidFrom date
        String validFrom = readValidFromDate(tokenDocument, xpath);
        if (validFrom == null) {
            return false;
        }

        // Read ValidTill date
        String validTill = readValidTillDate(tokenDocument, xpath);
        if (validTill == null) {
            return false;
        }

        // Read IsBlocked flag
        String isBlockedString = readIsBlockedString(tokenDocument, xpath);
        if (isBlockedString == null) {
            return false;
        }
        // Unlike the other fields, a missing IsAppIDBlocked reads as "" and fails here, so this
        // element must be present and be true or false.
        if (!isValidBooleanString(isBlockedString)) {
            return false;
        }

        // Fields are assigned only after every check passes, so a failed parse leaves the object's
        // previous values unchanged.
        BindingKey = bindingKey;
        ValidFrom = validFrom;
        ValidTill = validTill;
        IsBlocked = parseBooleanString(isBlockedString);

        return true;
    }
}
