/*
 * Holds the library version string and its numeric code as public static fields.
 */
package com.ixvotec.internalpush;

public class VersionInfo {
    public static String VERSION = "2.3.4";
    public static int VERSION_CODE = 20303;
}
