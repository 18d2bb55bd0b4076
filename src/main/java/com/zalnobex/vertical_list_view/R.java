package com.zalnobex.vertical_list_view;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() { }

    public static final class id {
        private id() { }

        public static final int layout_vertical_list_content_layout = 2131296614;

        public static final int layout_vertical_list_scroll_view = 2131296615;
    }

    public static final class layout {
        private layout() { }

        public static final int layout_vertical_list = 2131492929;
    }
}
