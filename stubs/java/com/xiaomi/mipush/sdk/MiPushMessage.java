// Stand-in for Xiaomi push's MiPushMessage (push service not served).
package com.xiaomi.mipush.sdk;

public class MiPushMessage implements java.io.Serializable {
}
