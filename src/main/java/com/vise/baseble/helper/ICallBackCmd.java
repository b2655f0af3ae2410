package com.vise.baseble.helper;

import com.vise.baseble.bean.OrderCmd;

/**
 * Progress of a command sent by BLESendManager.
 */
public interface ICallBackCmd {
    //首次发送开始
    void onStartSend();

    /**
     * type 1: the command's overall timeout (OrderCmd.Type.getValue) passed;
     * type 2: a non-normal command got no reply 5 s after its last repeat.
     */
    void onTimeOut(OrderCmd orderCmd, int type);

    //普通命令发送(含重发)结束
    void onNormalCmdSendEnd();
}
