// Stand-in for Meizu push's RegisterStatus (push service not served).
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
}
