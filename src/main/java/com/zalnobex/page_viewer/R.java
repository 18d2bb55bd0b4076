package com.zalnobex.page_viewer;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() { }

    public static final class attr {
        private attr() { }

        public static final int pv_manualPageTransitionEnabled = 2130903859;

        public static final int pv_pageTransition = 2130903860;

        public static final int pv_pageTransitionDuration = 2130903861;

        public static final int pv_presentationMode = 2130903862;

        public static final int pv_presentationPageDuration = 2130903863;
    }

    public static final class id {
        private id() { }

        public static final int automatic = 2131296437;

        public static final int depth = 2131296503;

        public static final int fade = 2131296545;

        public static final int layout_page_viewer_custom_view_pager = 2131296613;

        public static final int manual = 2131296625;

        public static final int semi_automatic = 2131296758;

        public static final int slide = 2131296768;

        public static final int zoom_out = 2131296989;
    }

    public static final class layout {
        private layout() { }

        public static final int layout_page_viewer = 2131492928;
    }

    public static final class styleable {
        private styleable() { }

        public static final int[] PageViewer = {2130903859, 2130903860, 2130903861, 2130903862, 2130903863};

        public static final int PageViewer_pv_manualPageTransitionEnabled = 0;

        public static final int PageViewer_pv_pageTransition = 1;

        public static final int PageViewer_pv_pageTransitionDuration = 2;

        public static final int PageViewer_pv_presentationMode = 3;

        public static final int PageViewer_pv_presentationPageDuration = 4;
    }
}
