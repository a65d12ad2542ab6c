// Stand-in for Xiaomi push's MiPushCommandMessage (push service not served): a command's outcome (0 is success).
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage implements java.io.Serializable {
    private final String command;
    private final long resultCode;
    private final String regId;

    public MiPushCommandMessage(String command, long resultCode, String regId) {
        this.command = command;
        this.resultCode = resultCode;
        this.regId = regId;
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getRegId() {
        return regId;
    }
}
