/*
 * Sends an OrderCmd over BLE by splitting its bytes into packets, writing them one at a time and
 * resending the whole command a set number of times. send(OrderCmd, boolean) drops pending work,
 * bumps sendSeq, arms the overall timeout and queues the packets. A Handler bound to the looper of
 * the thread that first built the instance then drives send(int, OrderCmd), whose write callbacks
 * call doNextSend to post the next packet, a delayed repeat, or the final timeout or end notice.
 * isWriting and sendSeq are shared between the handler and the write callbacks, so only one write
 * is in flight and callbacks from a replaced command are ignored.
 */
package com.vise.baseble.manager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Message;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.bean.OrderCmd;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.helper.ICallBackCmd;
import com.vise.baseble.utils.ConvertUtil;
import com.vise.baseble.utils.HexUtil;
import com.vise.baseble.utils.Logger;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class BLESendManager {
    private BluetoothGattCharacteristic mCharacteristic;
    private static volatile BLESendManager instance;
    /**
     * Packets of the current pass; send(int, OrderCmd) polls them, and each repeat refills the
     * queue from dataUnCompleteInfoQueue.
     */
    private LinkedBlockingQueue<byte[]> dataSplitInfoQueue = new LinkedBlockingQueue<>();
    /**
     * Keeps the whole command while repeats or timeouts may follow; it is filled only for a
     * non-zero count, and emptying it stops further repeats and the MSG_TIME_OUT2 report.
     */
    private LinkedBlockingQueue<byte[]> dataUnCompleteInfoQueue = new LinkedBlockingQueue<>();
    private int MSG_NORMAL_SEND = 1;
    private int MSG_REPEAT_SEND = 2;
    private int MSG_TIME_OUT = 3;
    private int MSG_TIME_OUT2 = 4;
    /**
     * Delay in ms before each repeat of the whole command.
     */
    private final int DEFAULT_INTERVAL_TIME = 1000;
    /**
     * Delay in ms before retrying while a packet write is still in flight.
     */
    private final int DEFAULT_INTERVAL_PER_BG_TIME = 2;
    private ICallBackCmd callBackCmd;
    private volatile boolean isWriting;
    /**
     * Incremented for each new command; each write captures it so callbacks of an older command
     * don't advance the current one.
     */
    private volatile int sendSeq;

    private BLESendManager() {
    }

    public void setBluetoothGattCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            throw new RuntimeException("参数不能为null");
        }
        this.mCharacteristic = characteristic;
    }

    public void setCallBackCmd(ICallBackCmd callBackCmd) {
        if (callBackCmd == null) {
            throw new RuntimeException("参数不能为null");
        }
        this.callBackCmd = callBackCmd;
    }


    /**
     * Double-checked lazy singleton; the volatile field keeps other threads from seeing a
     * half-built instance.
     */
    public static BLESendManager getInstance() {
        if (instance == null) {
            synchronized (BLESendManager.class) {
                if (instance == null) {
                    instance = new BLESendManager();
                }
            }
        }
        return instance;
    }

    public synchronized void send(OrderCmd orderCmd) {
        send(orderCmd, false);
    }


    /**
     * Drops packets, repeats and normal sends already queued, so a new command replaces an
     * unfinished one. With count 0, no timeout is armed and nothing is kept, so the command is
     * sent once.
     */
    public synchronized void send(OrderCmd orderCmd, boolean isFirstSend) {
        if (callBackCmd != null && isFirstSend) {
            callBackCmd.onStartSend();
        }
        dataUnCompleteInfoQueue.clear();
        handler.removeMessages(MSG_REPEAT_SEND);
        handler.removeMessages(MSG_NORMAL_SEND);
        dataSplitInfoQueue.clear();
        sendSeq++;
        if (orderCmd.getType().getCount() != 0) {
            Logger.e("设置发送数据超时时间：" + orderCmd.getType().getValue());
            // Overall limit of getValue() ms for the whole exchange, repeats included.
            handler.sendMessageDelayed(obtainMessage(MSG_TIME_OUT, 0, orderCmd), orderCmd.getType().getValue());
            dataUnCompleteInfoQueue.offer(orderCmd.getCmd());
        }
        primarySend(orderCmd.getCmd(), orderCmd.getType().getCount(), orderCmd);
    }

    private void primarySend(byte[] cmd, int count, OrderCmd orderCmd) {
        // Appends the split packets and posts one MSG_NORMAL_SEND whose arg1 carries the repeats
        // still left.
        List<byte[]> listCmd = ConvertUtil.splitPacketFor20Byte(cmd);
        dataSplitInfoQueue.addAll(listCmd);
        handler.sendMessage(obtainMessage(MSG_NORMAL_SEND, count, orderCmd));
    }

    private Message obtainMessage(int what, int arg1, OrderCmd obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        return message;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_NORMAL_SEND) {
                send(msg.arg1, (OrderCmd) msg.obj);
            } else if (msg.what == MSG_REPEAT_SEND) {
                if (!dataUnCompleteInfoQueue.isEmpty() && dataUnCompleteInfoQueue.peek() != null) {
                    // Logs the repeat number, for example count 3 with arg1 2 logs 1.
                    Logger.e("send", "重发：" + (((OrderCmd) msg.obj).getType().getCount() - msg.arg1));
                    primarySend(dataUnCompleteInfoQueue.peek(), msg.arg1, (OrderCmd) msg.obj);
                }
            } else if (msg.what == MSG_TIME_OUT) {
                // Clears all pending work before reporting the overall timeout as type 1.
                reSet();
                if (callBackCmd != null) {
                    callBackCmd.onTimeOut((OrderCmd) msg.obj, 1);
                }
            } else if (msg.what == MSG_TIME_OUT2) {
                // Reports only if the command is still kept, that is, no cancleRepeat came during
                // the 5000 ms wait.
                if (!dataUnCompleteInfoQueue.isEmpty()) {
                    Logger.e("dataCompleteInfoQueue_size", "" + dataUnCompleteInfoQueue.size());
                    reSet();
                    if (callBackCmd != null) {
                        callBackCmd.onTimeOut((OrderCmd) msg.obj, 2);
                    }
                }
            }
        }
    };

    /**
     * Writes at most one packet per call; while a write is in flight it reposts itself after 2 ms
     * instead of polling.
     */
    private void send(final int times, final OrderCmd orderCmd) {
        if (dataSplitInfoQueue != null && !dataSplitInfoQueue.isEmpty() && dataSplitInfoQueue.peek() != null) {
            if (isWriting) {
                handler.sendMessageDelayed(obtainMessage(MSG_NORMAL_SEND, times, orderCmd), DEFAULT_INTERVAL_PER_BG_TIME);
                return;
            }
            isWriting = true;
            final int seq = sendSeq;
            Logger.e("开始发送数据");
            // With no controller the write returns false and no callback comes, so the flag is
            // cleared here rather than left to block every later send.
            if (!ViseBluetooth.getInstance().writeCharacteristic(mCharacteristic, dataSplitInfoQueue.poll(), new ICharacteristicCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    Logger.e("Send onSuccess!-----" + HexUtil.encodeHexStr(data));
                    isWriting = false;
                    // A stale callback still clears isWriting but queues nothing. Success and
                    // failure advance alike, so a failed packet is not rewritten.
                    if (seq == sendSeq) {
                        doNextSend(times, orderCmd);
                    }
                }

                @Override
                public void onFailure(BleException exception) {
                    Logger.e("Send onFail!");
                    isWriting = false;
                    if (seq == sendSeq) {
                        doNextSend(times, orderCmd);
                    }

                }

            })) {
                isWriting = false;
            }
        }
    }

    /**
     * With packets left, the next one is posted at once. Once the queue is empty, times above 0
     * repeats the command after 1000 ms with times minus one. At 0, a non-normal command waits
     * 5000 ms for MSG_TIME_OUT2, and a normal one reports onNormalCmdSendEnd. For example, count 2
     * writes the command three times, with arg1 2, then 1, then 0.
     */
    private void doNextSend(int times, OrderCmd orderCmd) {
        if (dataSplitInfoQueue.peek() != null) {
            handler.sendMessage(obtainMessage(MSG_NORMAL_SEND, times, orderCmd));
        } else { // 拆包为空
            if (times > 0) {
                handler.sendMessageDelayed(obtainMessage(MSG_REPEAT_SEND, times - 1, orderCmd), DEFAULT_INTERVAL_TIME);
            } else { // 重发已经结束，且无回复包返回
                if (!orderCmd.isNormalCode()) { // 非普通命令延迟5秒发送超时回调
                    handler.sendMessageDelayed(obtainMessage(MSG_TIME_OUT2, times, orderCmd), 5000L);
                } else {
                    if (callBackCmd != null) {
                        callBackCmd.onNormalCmdSendEnd();
                    }
                }
            }
        }
    }

    /**
     * Removes every pending message, including both timeouts; isWriting and sendSeq are untouched,
     * so a write in flight still completes.
     */
    public void reSet() {
        if (!dataSplitInfoQueue.isEmpty()) {
            dataSplitInfoQueue.clear();
        }
        if (!dataUnCompleteInfoQueue.isEmpty()) {
            dataUnCompleteInfoQueue.clear();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops further repeats and the MSG_TIME_OUT2 report; packets of the current pass are still
     * written and MSG_TIME_OUT stays armed.
     */
    public void cancleRepeat() {
        if (!dataUnCompleteInfoQueue.isEmpty()) {
            dataUnCompleteInfoQueue.clear();
        }
        handler.removeMessages(MSG_REPEAT_SEND);
        handler.removeMessages(MSG_TIME_OUT2);
    }

    /**
     * Disarms both timeouts but leaves scheduled repeats in place.
     */
    public void cancleTimeOut() {
        handler.removeMessages(MSG_TIME_OUT);
        handler.removeMessages(MSG_TIME_OUT2);
    }


}
