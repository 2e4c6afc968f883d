package com.dranotec.heracles.hybrid;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int circleColor = 2130968997;
        public static final int progressColor = 2130970151;
        public static final int strokeWidth = 2130970531;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int heracles_placeholder;
        public static final int heracles_capsule = 2131231838;
        public static final int icon_heracles_close = 2131232052;
        public static final int icon_heracles_more = 2131232053;

        static {
            heracles_placeholder = 2131231839;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int change_env;
        public static final int clear_cache_all;
        public static final int hybrid_close_view = 2131429218;
        public static final int hybrid_icon_view = 2131429219;
        public static final int hybrid_more_view = 2131429220;
        public static final int hybrid_progress_view;
        public static final int uniapp_local;
        public static final int uniapp_server_package;
        public static final int webview_back;
        public static final int webview_content;
        public static final int webview_debug;
        public static final int webview_root;

        static {
            change_env = 2131427973;
            clear_cache_all = 2131428131;
            hybrid_progress_view = 2131429221;
            uniapp_local = 2131432622;
            uniapp_server_package = 2131432623;
            webview_back = 2131433016;
            webview_content = 2131433017;
            webview_debug = 2131433018;
            webview_root = 2131433019;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int hybrid_debug_activity;
        public static final int hybrid_dialog_loading;

        static {
            hybrid_debug_activity = 2131624662;
            hybrid_dialog_loading = 2131624663;
        }

        private layout() {
        }
    }

    public static final class style {
        public static final int ShapeableImageView_circle = 2132017684;
        public static final int hybridLoadingTheme = 2132018456;
        public static final int hybridTranslucentTheme = 2132018457;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CircularProgressBar_circleColor = 0;
        public static final int CircularProgressBar_progressColor = 1;
        public static final int CircularProgressBar_strokeWidth = 2;
        public static final int[] CircularProgressBar = {2130968997, 2130970151, 2130970531};

        private styleable() {
        }
    }
}
