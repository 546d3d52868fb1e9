package com.galdatro.alphabet.common;

public class Constants {
    /** The id the backend knows this app by. */
    public static final String AppId = "alphabet";

    /** Hashed ids of the devices that are served test ads; each device's own id goes here. */
    public static final String TestDeviceId = "TEST_DEVICE_ID_1";
    public static final String TestDeviceId2 = "TEST_DEVICE_ID_2";
    public static final String TestDeviceId3 = "TEST_DEVICE_ID_3";
    public static final String TestDeviceId4 = "TEST_DEVICE_ID_4";
    public static final String TestDeviceId5 = "TEST_DEVICE_ID_5";
    public static final String TestDeviceId6 = "TEST_DEVICE_ID_6";
}
