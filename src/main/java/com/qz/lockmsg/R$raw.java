/*
 * Maps each raw resource name to an int identifier in the same way as the mipmap table. It holds
 * 36 public static final int literals, consecutive from 2131623936 to 2131623971 in name order,
 * which are read by field name and inlined by the compiler into the classes that use them.
 */
package com.qz.lockmsg;

public final class R$raw {
        /**
         * The twenty amu_ entries take 2131623936 to 2131623955, so beep follows at 2131623956.
         */
        public static final int amu_ballon_gx_prefix = 2131623936;
        public static final int amu_basic_folder = 2131623937;
        public static final int amu_basic_placemark = 2131623938;
        public static final int amu_cdata = 2131623939;
        public static final int amu_default_balloon = 2131623940;
        public static final int amu_document_nest = 2131623941;
        public static final int amu_draw_order_ground_overlay = 2131623942;
        public static final int amu_extended_data = 2131623943;
        public static final int amu_ground_overlay = 2131623944;
        public static final int amu_ground_overlay_color = 2131623945;
        public static final int amu_inline_style = 2131623946;
        public static final int amu_multigeometry_placemarks = 2131623947;
        public static final int amu_multiple_placemarks = 2131623948;
        public static final int amu_nested_folders = 2131623949;
        public static final int amu_nested_multigeometry = 2131623950;
        public static final int amu_poly_style_boolean_alpha = 2131623951;
        public static final int amu_poly_style_boolean_numeric = 2131623952;
        public static final int amu_unknwown_folder = 2131623953;
        public static final int amu_unsupported = 2131623954;
        public static final int amu_visibility_ground_overlay = 2131623955;
        public static final int beep = 2131623956;
        /**
         * The twelve dtmf_ fields are consecutive, with dtmf_0 to dtmf_9 running from 2131623957
         * to 2131623966. So dtmf_0 + d gives the field for digit d, for d from 0 to 9, and pound
         * and star come after the digits.
         */
        public static final int dtmf_0 = 2131623957;
        public static final int dtmf_1 = 2131623958;
        public static final int dtmf_2 = 2131623959;
        public static final int dtmf_3 = 2131623960;
        public static final int dtmf_4 = 2131623961;
        public static final int dtmf_5 = 2131623962;
        public static final int dtmf_6 = 2131623963;
        public static final int dtmf_7 = 2131623964;
        public static final int dtmf_8 = 2131623965;
        public static final int dtmf_9 = 2131623966;
        public static final int dtmf_pound = 2131623967;
        public static final int dtmf_star = 2131623968;
        /**
         * ringtone28 to ringtone30 are the last three values. The numbers in their names do not
         * match their positions: ringtone28 is 2131623969.
         */
        public static final int ringtone28 = 2131623969;
        public static final int ringtone29 = 2131623970;
        public static final int ringtone30 = 2131623971;

        /**
         * Empty constructor; with only static fields, an instance holds nothing.
         */
        public R$raw() {
        }
    }
