package com.zalrelio.api;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int rect_121212_10 = 2131165486;
    }

    public static final class id {
        private id() {}

        public static int tv_content = 2131231372;
    }

    public static final class layout {
        private layout() {}

        public static int layout_toast = 2131427419;
    }
}
