/*
 * Verifies SHA256withRSA signatures against an RSA public key embedded as an XML key value. The
 * constructor loads the key once: the XML is parsed into a DOM, the Modulus and Exponent texts are
 * read by XPath, base64-decoded and turned into positive BigIntegers, then combined through
 * RSAPublicKeySpec and the RSA KeyFactory. IsValidSignature then checks UTF-8 data against a
 * base64 signature with that key.
 */
package com.mitavik.mobile.rtr;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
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

public class RsaSignatureValidator {
    public static final String RsaXmlPublicKey  = ""
            + "<RSAKeyValue><Modulus>zEhxavJUWpzhdm88m2Te7nYUHDDifsszR+M58VkgdT0UyhnmhrPAXkf/MZp02NdBZerNHfsBzcCLTzcnk5A7yqQCtdHblM6NNvVzPd2VpSINWmX8JAAr+SB9Ti1wdZDmMTOT6W8IoWUJrPIR2tY32NBSOGDl1oVpH+JcSo1dG6/dXUYok4mKXMmA9bEGY9z0IXCzyQbSRAcpOV3PWmcr6WNKPcDWpNVmFUzBAyq338CFf49gLaxQT2vqDFznJp+6185J5S02L0Qm7FDMpCc5qfLsndiHiFwJWl3lm1Iv6hHopucMRxXA4zes3ZuSMsAQw7R+melr+6C5WMqiT/ktcw==</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>"
            + "";

    public PublicKey publicKey;

    public RsaSignatureValidator()
            throws NoSuchAlgorithmException, IOException, InvalidKeySpecException, XPathExpressionException, SAXException, ParserConfigurationException {
        // The key is built once per validator and reused by every IsValidSignature call.
        publicKey = loadPublicKey();
    }

    public static PublicKey loadPublicKey()
            throws IOException, SAXException, ParserConfigurationException, XPathExpressionException, NoSuchAlgorithmException, InvalidKeySpecException {
        Document document = parseXMLString(RsaXmlPublicKey);
        XPath xpath = XPathFactory.newInstance().newXPath();
        BigInteger modulus = readKeyModulus(document, xpath);
        BigInteger exponent = readKeyExponent(document, xpath);

        PublicKey publicKey = null;
        // Returns null unless both the modulus and the exponent were read.
        if (modulus != null && exponent != null) {
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(rsaPublicKeySpec);
        }

        return publicKey;
    }

    public static Document parseXMLString(String xmlString) throws ParserConfigurationException, IOException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputStream stream = new ByteArrayInputStream(RsaXmlPublicKey.getBytes("UTF-8"));
        return builder.parse(stream);
    }

    public static BigInteger readKeyExponent(Document document, XPath xpath) throws XPathExpressionException {
        String exponentXPath = "/RSAKeyValue/Exponent";
        XPathExpression exponentExpression = xpath.compile(exponentXPath);
        String exponentStr = exponentExpression.evaluate(document);

        if (exponentStr == null)
            return null;

        // Signum 1 treats the decoded bytes as an unsigned big-endian magnitude, so a leading byte
        // of 0x80 or above still gives a positive value.
        byte[] exponentBytes = Base64Util.decode(exponentStr, 0);
        return new BigInteger(1, exponentBytes);
    }

    public static BigInteger readKeyModulus(Document document, XPath xpath) throws XPathExpressionException {
        String modulusXPath = "/RSAKeyValue/Modulus";
        XPathExpression modulusExpression = xpath.compile(modulusXPath);
        String modulusStr = modulusExpression.evaluate(document);

        if (modulusStr == null)
            return null;

        // Decoded the same way as the exponent, as an unsigned big-endian magnitude.
        byte[] modulusBytes = Base64Util.decode(modulusStr, 0);
        return new BigInteger(1, modulusBytes);
    }

    public boolean IsValidSignature(String data, String signature)
            throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException, SignatureException {
        // A new Signature per call keeps calls from sharing verifier state, since a Signature
        // object carries data between update and verify.
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(publicKey);
        byte[] dataBytes = data.getBytes("UTF-8");
        verifier.update(dataBytes);
        // verify returns false on a mismatch; by the java.security contract, malformed signature
        // bytes may instead raise SignatureException.
        byte[] signatureBytes = Base64Util.decode(signature, 0);
        boolean result = verifier.verify(signatureBytes);
        return result;
    }
}
