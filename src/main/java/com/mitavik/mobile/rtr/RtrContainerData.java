/*
 * Reads and writes one container record through Data streams: the id, a boolean saying whether a
 * token follows, then the token, signature, request time and license signature, all as
 * modified-UTF-8 strings. Reading accepts records that end before the license signature, and
 * closing the wrapping streams also closes the file stream passed in.
 */
package com.mitavik.mobile.rtr;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class RtrContainerData {
    public String ContainerId;
    public String XmlToken;
    public String Signature;
    public String RequestTime;
    public String LicenseSignature;
    
    public void ReadContainerData(FileInputStream fileInput) throws IOException {
        BufferedInputStream buffered = new BufferedInputStream(fileInput);
        DataInputStream data = new DataInputStream(buffered);

        ContainerId = data.readUTF();
        boolean hasToken = data.readBoolean();
        if (hasToken) {
            XmlToken = data.readUTF();
            Signature = data.readUTF();
            RequestTime = data.readUTF();
            // A record may end right after the request time; the EOFException then leaves
            // LicenseSignature as it was.
            try {
                LicenseSignature = data.readUTF();
            } catch (EOFException e) {
                // no license signature stored, ok
            }
        } else {
            XmlToken = null;
            Signature = null;
            RequestTime = null;
            LicenseSignature = null;
        }

        // Closing the DataInputStream closes the buffered stream and the FileInputStream beneath
        // it.
        data.close();
        buffered.close();
    }

    public void WriteContainerData(FileOutputStream fileOutput) throws IOException {
        BufferedOutputStream buffered = new BufferedOutputStream(fileOutput);
        DataOutputStream data = new DataOutputStream(buffered);

        // writeUTF throws on a null string or on text longer than 65535 encoded bytes, so
        // ContainerId must be set, and when XmlToken is set the other three token fields must be
        // set too.
        data.writeUTF(ContainerId);
        boolean hasToken = XmlToken != null;
        data.writeBoolean(hasToken);
        if (hasToken) {
            data.writeUTF(XmlToken);
            data.writeUTF(Signature);
            data.writeUTF(RequestTime);
            data.writeUTF(LicenseSignature);
        }

        // Flushing the outer stream pushes the buffered bytes to the file before the streams are
        // closed.
        data.flush();
        buffered.flush();

        data.close();
        buffered.close();
    }
}
