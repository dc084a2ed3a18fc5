package com.mitavik.mobile.ocr4;

/**
 * Class for storing data parsed from the container.
 */
public class RtrContainer {
    public String ContainerId;
    public String RequestTime;
    public String LicenseSignature;
    public RtrToken Token;

    public RtrContainer() {
    }

    /**
     * Always copies the container ID. Returns true without a token when none is stored, and false
     * only when a token is present but fails to parse.
     */
    public boolean ParseContainerData(RtrContainerData containerData) {
        ContainerId = containerData.ContainerId;

        if (containerData.XmlToken == null) {
            // Container hasn't got its own license token yet.
            return true;
        }

        RequestTime = containerData.RequestTime;
        LicenseSignature = containerData.LicenseSignature;

        // A fresh token is parsed and assigned only on success, so a failed parse leaves Token
        // unchanged.
        RtrToken rtrToken = new RtrToken();

        if (!rtrToken.ParseXmlToken(containerData.XmlToken)) {
            return false;
        }

        Token = rtrToken;
        return true;
    }
}
