package com.lr.oximeter;

/**
 * App-wide state shared between the screens while the process runs.
 */
public class Config
{
    /**
     * Not persisted: a new process starts from these values.
     */
    public static boolean sDevicePaired = false;
    public static int sTotalRecordCount = 0;
    public static int sUnreadRecordCount = 0;
}
