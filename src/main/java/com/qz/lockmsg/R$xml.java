/*
 * Holds integer IDs of four XML resources, consecutive from 2131886080 to 2131886083 in name
 * order.
 */
package com.qz.lockmsg;

public final class R$xml {
    public static final int device_admin = 2131886080;
    public static final int filepaths = 2131886081;
    public static final int jz_network_security_config = 2131886082;
    public static final int provider_paths = 2131886083;

    public R$xml() {
    }
}
