package com.obritra.gles;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 0x7f060044;
        public static final int colorPrimary = 0x7f060046;
        public static final int colorPrimaryDark = 0x7f060047;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f08021b;
        public static final int ic_launcher_foreground = 0x7f08021c;

        private drawable() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100001;

        private mipmap() {}
    }
}
