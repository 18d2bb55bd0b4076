package com.zalnobex.video_viewer;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() { }

    public static final class attr {
        private attr() { }

        public static final int vv_adjustAspectRatio = 2130904152;

        public static final int vv_fullscreen = 2130904153;

        public static final int vv_textureAlignTo = 2130904154;
    }

    public static final class id {
        private id() { }

        public static final int bottom = 2131296444;

        public static final int center = 2131296457;

        public static final int layout_video_viewer_texture_view = 2131296616;

        public static final int top = 2131296840;
    }

    public static final class layout {
        private layout() { }

        public static final int layout_video_viewer = 2131492930;
    }

    public static final class styleable {
        private styleable() { }

        public static final int[] VideoViewer = {2130904152, 2130904153, 2130904154};

        public static final int VideoViewer_vv_adjustAspectRatio = 0;

        public static final int VideoViewer_vv_fullscreen = 1;

        public static final int VideoViewer_vv_textureAlignTo = 2;
    }
}
