package com.telnetro.recyclerview;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int default_multi_adapter_loading_horizontal;
        public static final int default_multi_adapter_loading_vertical;

        static {
            default_multi_adapter_loading_horizontal = 2131624333;
            default_multi_adapter_loading_vertical = 2131624334;
        }

        private layout() {
        }
    }

    public static final class id {
        public static final int simpleAnimation = 2131431716;
        public static final int tv;

        static {
            tv = 2131432146;
        }

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131952233;

        private string() {
        }
    }
}
