// Stand-in for Meizu push's MzPushMessage (push service not served).
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
}
