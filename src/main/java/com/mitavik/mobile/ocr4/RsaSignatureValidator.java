/*
 * Checks SHA256withRSA signatures against an RSA public key built from the embedded XML key
 * description. The constructor calls loadPublicKey, which parses that XML into a DOM with
 * parseXMLString, reads the Base64 modulus and exponent with XPath, and turns them into a
 * PublicKey through KeyFactory. IsValidSignature then checks a Base64 signature over a message's
 * UTF-8 bytes using that stored key. The static helpers keep no state, so they can be called
 * without an instance.
 */
package com.mitavik.mobile.ocr4;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import unnamed.Base64Util;

/**
 * Class for authorization data validation using RSA signature.
 */
public class RsaSignatureValidator {
    /**
     * Set once by the constructor from loadPublicKey, and null when either key component reads
     * back as null.
     */
    public PublicKey publicKey;

    // RSA public key in XML format
    public static final String RsaXmlPublicKey = "<RSAKeyValue><Modulus>" +
            "zEhxavJUWpzhdm88m2Te7nYUHDDifsszR+M58VkgdT0UyhnmhrPAXkf/MZp02NdBZerNH" +
            "fsBzcCLTzcnk5A7yqQCtdHblM6NNvVzPd2VpSINWmX8JAAr+SB9Ti1wdZDmMTOT6W8IoW" +
            "UJrPIR2tY32NBSOGDl1oVpH+JcSo1dG6/dXUYok4mKXMmA9bEGY9z0IXCzyQbSRAcpOV3" +
            "PWmcr6WNKPcDWpNVmFUzBAyq338CFf49gLaxQT2vqDFznJp+6185J5S02L0Qm7FDMpCc5" +
            "qfLsndiHiFwJWl3lm1Iv6hHopucMRxXA4zes3ZuSMsAQw7R+melr+6C5WMqiT/ktcw==" +
            "</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";

    /**
     * Any parsing, XPath or key-spec failure propagates as a checked exception, so no validator is
     * built in that case.
     */
    public RsaSignatureValidator()
            throws ParserConfigurationException, NoSuchAlgorithmException, IOException,
                   XPathExpressionException, SAXException, InvalidKeySpecException {
        
        publicKey = loadPublicKey();
    }

    public static PublicKey loadPublicKey() throws
        IOException, SAXException, ParserConfigurationException, 
        XPathExpressionException, NoSuchAlgorithmException, InvalidKeySpecException {
      
        // Build XML document
        Document document = parseXMLString(RsaXmlPublicKey);
        // One XPath evaluator is created per call and shared by both readers below.
        XPath xpath = XPathFactory.newInstance().newXPath();
        
        // Read key data
        BigInteger modulus = readKeyModulus(document, xpath);
        BigInteger exponent = readKeyExponent(document, xpath);
        
        // No key is built here, and the caller gets null instead of an exception.
        if ( (modulus == null) || (exponent == null) ) {
          return null;
        }
        
        // Create RSA key
        RSAPublicKeySpec rsaKeySpec = new RSAPublicKeySpec(modulus, exponent);
        // The RSA KeyFactory turns the (modulus, exponent) spec into a PublicKey that
        // Signature.initVerify accepts, and generatePublic throws InvalidKeySpecException if it
        // rejects the spec.
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(rsaKeySpec);
        return publicKey;
    }

    public static Document parseXMLString( String xmlString )
        throws ParserConfigurationException, IOException, SAXException {

        // getBytes("UTF-8") can throw UnsupportedEncodingException, which is a subclass of
        // IOException and so is covered by the throws clause.
        byte[] rawXmlData = xmlString.getBytes("UTF-8");
        
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();

        ByteArrayInputStream inStream = new ByteArrayInputStream(rawXmlData);
        
        Document document = builder.parse(inStream);
        return document;
    }

    public static BigInteger readKeyExponent(Document document, XPath xpath)
            throws XPathExpressionException {

        // The absolute path matches only when RSAKeyValue is the root element, and evaluate with
        // no result type returns the element's text content as a String.
        XPathExpression expression = xpath.compile("/RSAKeyValue/Exponent");
        String base64Data = (String)expression.evaluate(document);
        if (base64Data == null) {
            return null;
        }

        final int flags = 0;
        byte[] bytes = Base64Util.decode(base64Data, flags);
        // Signum 1 treats the decoded bytes as an unsigned big-endian magnitude, so a first byte
        // with its high bit set cannot make the value negative; for example, the single byte 0x80
        // gives 128, not -128.
        BigInteger exponent = new BigInteger(1, bytes);
        return exponent;
    }
    
    /**
     * Follows the same steps as readKeyExponent, applied to the Modulus element.
     */
    public static BigInteger readKeyModulus(Document document, XPath xpath)
            throws XPathExpressionException {
        
        XPathExpression expression = xpath.compile("/RSAKeyValue/Modulus");
        String base64Data = (String)expression.evaluate(document);
        if (base64Data == null) {
            return null;
        }

        final int flags = 0;
        byte[] bytes = Base64Util.decode(base64Data, flags);
        BigInteger modulus = new BigInteger(1, bytes);
        return modulus;
    }
    
    /**
     * Hashes the message's UTF-8 bytes with SHA-256 and checks the result against the
     * Base64-decoded signature using the stored key. It returns false when the signature does not
     * match, and Signature.verify throws SignatureException when the signature bytes are
     * improperly encoded.
     */
    public boolean IsValidSignature( String message, String signature )
        throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException,
               SignatureException {
        
        Signature sig = Signature.getInstance("SHA256withRSA");
        // initVerify must come before update and verify, and a fresh Signature per call means no
        // state carries over between calls.
        sig.initVerify(publicKey);
        byte[] rawData = message.getBytes("UTF-8");
        sig.update(rawData);
        
        final int flags = 0;
        byte[] signatureBytes = Base64Util.decode(signature, flags);

        boolean verified = sig.verify(signatureBytes);
        return verified;
    }
}
