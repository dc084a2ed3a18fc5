/*
 * Turns raw stored container data into parsed fields. The id is always copied, while the request
 * time, license signature and parsed token are copied only when an XML token is present. The
 * method returns false only if token parsing fails, in which case Token is not set.
 */
package com.mitavik.mobile.rtr;

public class RtrContainer {
    public String ContainerId;
    public String RequestTime;
    public String LicenseSignature;
    public RtrToken Token;
    
    public boolean ParseContainerData(RtrContainerData containerData) {
        ContainerId = containerData.ContainerId;

        if (containerData.XmlToken == null)
            return true;

        RequestTime = containerData.RequestTime;
        LicenseSignature = containerData.LicenseSignature;

        RtrToken token = new RtrToken();
        if (!token.ParseXmlToken(containerData.XmlToken))
            return false;

        Token = token;
        return true;
    }
}
