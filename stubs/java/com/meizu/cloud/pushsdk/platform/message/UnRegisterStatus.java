// Stand-in for Meizu push's UnRegisterStatus (push service not served).
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
