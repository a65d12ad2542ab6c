// Stand-in for Meizu push's SubAliasStatus (push service not served).
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
