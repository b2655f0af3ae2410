package com.vise.baseble.bean;

/**
 * A command for BLESendManager: the bytes to write, how it is sent (Type) and whether it is a
 * normal command. A normal command ends with ICallBackCmd.onNormalCmdSendEnd once its repeats are
 * done; any other command then waits 5 s more for its reply before timing out.
 */
public class OrderCmd {
    private final byte[] cmd;
    private final Type type;
    private final boolean normalCode;

    public OrderCmd(byte[] cmd, Type type, boolean normalCode) {
        this.cmd = cmd;
        this.type = type;
        this.normalCode = normalCode;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public Type getType() {
        return type;
    }

    public boolean isNormalCode() {
        return normalCode;
    }

    /**
     * count: how many times the whole command is sent again, 1 s apart; 0 sends it once with no
     * timeout. value: ms from the first send until ICallBackCmd.onTimeOut(cmd, 1) when no reply
     * has cancelled it (used only when count is not 0).
     */
    public static class Type {
        private final int count;
        private final int value;

        public Type(int count, int value) {
            this.count = count;
            this.value = value;
        }

        public int getCount() {
            return count;
        }

        public int getValue() {
            return value;
        }
    }
}
