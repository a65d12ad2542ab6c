/*
 * Holds the single menu resource ID, whose type byte is 0x0c.
 */
package com.qz.lockmsg;

public final class R$menu {
    public static final int menu_main_toolbar = 0x7f0c0000;
}
