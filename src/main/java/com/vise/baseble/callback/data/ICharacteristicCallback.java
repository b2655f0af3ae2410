package com.vise.baseble.callback.data;

/**
 * Result of a characteristic operation: the written value on a write acknowledgement, or the
 * received bytes when used as the data receive callback.
 */
public interface ICharacteristicCallback extends IBleCallback {
    void onSuccess(byte[] data);
}
