// Stand-in for Xiaomi push's MiPushCommandMessage (push service not served).
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage implements java.io.Serializable {
}
