package com.vise.baseble.utils;

/**
 * Hex text of byte arrays for the logs.
 */
public class HexUtil {
    /**
     * Upper-case hex, two digits per byte, no separators; null gives "".
     */
    public static String encodeHexStr(byte[] data) {
        return data == null ? "" : ConvertHelper.byteArrayToHexString(data, 0, data.length);
    }
}
