// Stand-in for Meizu push's PushNotificationBuilder (push service not served).
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
