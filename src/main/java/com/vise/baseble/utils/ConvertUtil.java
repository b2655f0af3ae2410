package com.vise.baseble.utils;

import java.util.ArrayList;
import java.util.List;

public class ConvertUtil {
    /**
     * Splits a command into packets of 20 bytes (the default BLE write size), in order; only the
     * last packet may be shorter. An empty array gives an empty list.
     */
    public static List<byte[]> splitPacketFor20Byte(byte[] data) {
        List<byte[]> packets = new ArrayList<>();
        for (int pos = 0; pos < data.length; pos += 20) {
            byte[] packet = new byte[Math.min(20, data.length - pos)];
            System.arraycopy(data, pos, packet, 0, packet.length);
            packets.add(packet);
        }
        return packets;
    }
}
