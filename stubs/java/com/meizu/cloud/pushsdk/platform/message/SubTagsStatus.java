// Stand-in for Meizu push's SubTagsStatus (push service not served).
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
