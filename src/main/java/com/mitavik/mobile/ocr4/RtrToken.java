/*
 * Parses a license token XML document into a binding key, validity dates and a blocked flag.
 * ParseXmlToken builds a DOM with parseXMLString and reads each child of the Token root with its
 * own XPath helper. It rejects the token if any read returns null or if the blocked value is not
 * "true" or "false". The fields are assigned only after every check passes, so a failed parse
 * leaves the object's previous values in place. Every static helper turns an exception into a null
 * result instead of throwing.
 */
package com.mitavik.mobile.ocr4;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * Class for storing data parsed from the container license, which is needed
 * for determining whether license is valid.
 */
public class RtrToken {
    /**
     * Filled only by a successful ParseXmlToken, and the dates are kept as raw element text
     * without being parsed.
     */
    public String BindingKey;
    public String ValidFrom;
    public String ValidTill;
    /**
     * Stays false until a token parses successfully.
     */
    public boolean IsBlocked = false;

    public RtrToken() {
    }

    /**
     * The match ignores case, so "TRUE" and "False" pass while "1" or "yes" do not; a null
     * argument throws NullPointerException, which ParseXmlToken prevents by checking for null
     * first.
     */
    public static boolean isValidBooleanString(String boolString) {
        return (boolString.equalsIgnoreCase("true") || boolString.equalsIgnoreCase("false"));
    }

    // A boolean parser that accepts only a string value
    // matching one of the strings: "true" or "false".
    // Shall be used after checking the value using isValidBooleanString().
    public static boolean parseBooleanString(String boolString) {
        return (boolString.equalsIgnoreCase("true"));
    }

    /**
     * Returns null on any failure, including malformed XML, so callers test for null instead of
     * catching exceptions.
     */
    public static Document parseXMLString( String xmlString ) {
        try {
            byte[] rawXmlData;
            rawXmlData = xmlString.getBytes("UTF-8");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            
            ByteArrayInputStream inStream = null;
            inStream = new ByteArrayInputStream(rawXmlData);
            
            Document document = builder.parse(inStream);
            return document;
        }
        catch ( Exception e ) {
            return null;
        }
    }
    
    public static String readBindingKey(Document document, XPath xpath) {
        try {
            // Each path in this class is absolute, so it matches only when the document's root
            // element is Token.
            XPathExpression expression = xpath.compile("/Token/BindingKey");
            return (String)expression.evaluate(document);
        }
        catch ( Exception e ) {
            return null;
        }
    }

    public static String readValidFromDate(Document document, XPath xpath)
    {
        try {
            XPathExpression expression = xpath.compile("/Token/ValidFrom");
            String validFrom = (String)expression.evaluate(document);
            return validFrom;
        } catch ( Exception e ) {
            return null;
        }
    }

    public static String readIsBlockedString(Document document, XPath xpath)
    {
        try {
            // The blocked flag is read from the IsAppIDBlocked element.
            XPathExpression expression = xpath.compile("/Token/IsAppIDBlocked");
            String isBlocked = (String)expression.evaluate(document);
            return isBlocked;
        } catch ( Exception e ) {
            return null;
        }
    }

    public static String readValidTillDate(Document document, XPath xpath)
    {
        try {
            XPathExpression expression = xpath.compile("/Token/ValidTill");
            String validTill = (String)expression.evaluate(document);
            return validTill;
        } catch ( Exception e ) {
            return null;
        }
    }
    
    /**
     * The checks run in order (document, binding key, start date, end date, blocked string), and
     * the first failure returns false.
     */
    public boolean ParseXmlToken(String xmlToken) {
        Document document = parseXMLString(xmlToken);
        if (document == null) {
            return false;
        }
        
        XPath xpath = XPathFactory.newInstance().newXPath();

        String bindingKey = readBindingKey(document, xpath);
        if (bindingKey == null) {
            return false;
        }
        
        String validFrom = readValidFromDate(document, xpath);
        if (validFrom == null) {
            return false;
        }
        
        String validTill = readValidTillDate(document, xpath);
        if (validTill == null) {
            return false;
        }
        
        String isBlockedString = readIsBlockedString(document, xpath);
        if (isBlockedString == null) {
            return false;
        }
        // This check runs before parsing because parseBooleanString maps anything other than
        // "true" to false, so "yes" would otherwise be taken to mean not blocked.
        if (!isValidBooleanString(isBlockedString)) {
            return false;
        }
        
        this.BindingKey = bindingKey;
        this.ValidFrom = validFrom;
        this.ValidTill = validTill;
        this.IsBlocked = parseBooleanString(isBlockedString);
        return true;
    }
}
