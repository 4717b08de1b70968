package com.aliyun.qupai.qusdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820644;
        public static final int qupai_color = 2131820956;
        public static final int qupai_effect_text_color = 2131820957;
        public static final int qupai_effect_text_stroke = 2131820958;
        public static final int qupai_keyboard = 2131820959;
        public static final int qupai_not_have_enough_space = 2131820960;
        public static final int qupai_slow_network_check = 2131820961;
        public static final int qupai_text_edit_completed = 2131820963;
        public static final int qupai_typeface = 2131820964;

        private string() {
        }
    }

}
