/*
 * Reads and writes a container license record as a sequence of Data stream fields: the container
 * id, a boolean flag, and, only when that flag is true, the XML token, signature, request time and
 * license signature. The two methods must keep this field order in step, because the format stores
 * no field names. Each method closes the file stream it is given.
 */
package com.mitavik.mobile.ocr4;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Class for storing data parsed from the file with the container license.
 */
public class RtrContainerData {
    public String ContainerId;
    public String XmlToken;
    public String Signature;
    public String RequestTime;
    public String LicenseSignature;

    public void ReadContainerData(FileInputStream fileInputStream) throws IOException {
        BufferedInputStream bufferedInputStream = 
            new BufferedInputStream(fileInputStream);
        DataInputStream dataInputStream = 
            new DataInputStream(bufferedInputStream);
        
        ContainerId = dataInputStream.readUTF();
        boolean readToken = dataInputStream.readBoolean();
        // When the flag is false, all four token fields are reset to null, so reading into a
        // reused object leaves no stale token behind.
        if (readToken) {
            XmlToken = dataInputStream.readUTF();
            Signature = dataInputStream.readUTF();
            RequestTime = dataInputStream.readUTF();
            // The trailing license signature is optional on read: a file that ends after the
            // request time keeps LicenseSignature at its previous value instead of failing.
            try {
                LicenseSignature = dataInputStream.readUTF();
            } catch (EOFException e) {
                // The file could be without the license signature.
            }
        }
        else {
            XmlToken = null;
            Signature = null;
            RequestTime = null;
            LicenseSignature = null;
        }
        
        dataInputStream.close();
        bufferedInputStream.close();
    }
    
    public void WriteContainerData(FileOutputStream fileOutputStream) throws IOException {
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
        DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);

        dataOutputStream.writeUTF(ContainerId);
        // A null XmlToken is the marker for "no token", and then only the flag is written. When
        // the flag is true, the other three fields must be non-null, and each string must encode
        // to at most 65535 bytes, or writeUTF throws.
        boolean writtenToken = (XmlToken != null);
        dataOutputStream.writeBoolean(writtenToken);

        if (writtenToken) {
            dataOutputStream.writeUTF(XmlToken);
            dataOutputStream.writeUTF(Signature);
            dataOutputStream.writeUTF(RequestTime);
            dataOutputStream.writeUTF(LicenseSignature);
        }

        // Flushing before close pushes the buffered bytes through to the file.
        dataOutputStream.flush();
        bufferedOutputStream.flush();

        dataOutputStream.close();
        bufferedOutputStream.close();
    }
}
