package com.xg.pharaohcity.mi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7F020000;
    }
    public static final class string {
        public static final int app_name = 0x7f030000;
        public static final int exit_game_cancel = 0x7f03000e;
        public static final int exit_game_content = 0x7f03000b;
        public static final int exit_game_sure = 0x7f03000d;
        public static final int exit_game_title = 0x7f03000c;
        public static final int logining_now = 0x7f03000a;
        public static final int network_timeout = 0x7f030007;
        public static final int no_sim_crad = 0x7f030008;
        public static final int operate_later = 0x7f030006;
        public static final int pay_cancel = 0x7f030003;
        public static final int pay_code_unfound = 0x7f030005;
        public static final int pay_fail = 0x7f030002;
        public static final int pay_handling = 0x7f030004;
        public static final int pay_success = 0x7f030001;
        public static final int unlogin_now = 0x7f030009;
    }
}
