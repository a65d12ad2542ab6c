/*
 * Subclasses JPush's WakedResultReceiver without adding or overriding anything.
 */
package com.qz.lockmsg.receiver;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
}
