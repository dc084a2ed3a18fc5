/*
 * Keeps a fixed version string in a static field, set only when initSdkVersion is called.
 */
package unnamed;

public class SdkVersionHolder {
    public static String sdkVersion;
    public static void initSdkVersion(){
        sdkVersion = "!SDK-VERSION-STRING!:com.appsflyer:af-android-sdk:4.9.0";
    }
}
