// Stand-in for Xiaomi push's MiPushMessage (push service not served): a message's text and its extras (JSON).
package com.xiaomi.mipush.sdk;

public class MiPushMessage implements java.io.Serializable {
    private final String content;
    private final String extra;

    public MiPushMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
