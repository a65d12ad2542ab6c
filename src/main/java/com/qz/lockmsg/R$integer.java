/*
 * Holds integer resource IDs as Android `static final int` constants, one per named integer
 * resource. Each value has the form 0x7f0aNNNN: the high byte 0x7f is the package, 0x0a is the
 * type shared by every field here, and NNNN is the entry index.
 */
package com.qz.lockmsg;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0a0000;
    public static final int abc_config_activityShortDur = 0x7f0a0001;
    public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
    public static final int bottom_sheet_slide_duration = 0x7f0a0003;
    public static final int cancel_button_image_alpha = 0x7f0a0004;
    public static final int config_tooltipAnimTime = 0x7f0a0005;
    public static final int default_circle_indicator_orientation = 0x7f0a0006;
    public static final int design_snackbar_text_max_lines = 0x7f0a0007;
    public static final int google_play_services_version = 0x7f0a0008;
    public static final int hide_password_duration = 0x7f0a0009;
    public static final int show_password_duration = 0x7f0a000a;
    /**
     * The last entry index is 0x000b = 11, so entries run 0 through 11 without gaps, one per
     * field, in name order.
     */
    public static final int status_bar_notification_info_maxnum = 0x7f0a000b;
}
