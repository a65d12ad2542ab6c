// Stand-in for JPush's Xiaomi plugin receiver (push service not served): vendor events end here.
package cn.jpush.android.service;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class PluginXiaomiPlatformsReceiver extends PushMessageReceiver {
}
