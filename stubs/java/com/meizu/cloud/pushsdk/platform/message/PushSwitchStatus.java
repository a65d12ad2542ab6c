// Stand-in for Meizu push's PushSwitchStatus (push service not served).
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
