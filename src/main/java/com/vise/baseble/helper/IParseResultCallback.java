/*
 * Defines the callbacks a parser uses to report a finished result with its bean and result type, a
 * cancelled repeat send, and a normal send.
 */
package com.vise.baseble.helper;

import com.vise.baseble.bean.CommandBleDbBean;

public interface IParseResultCallback {
    /**
     * @param result          String 返回结果的字符串
     * @param commandBleDbBean 表示返回的对象
     */
    void parseEnd(CommandBleDbBean commandBleDbBean, String result, int resultType);

    void onCancleRepeatSend(int resultType, int sizeUnComplete);

    void onSendNormalCmd(int normalSendSize);
}
