package com.torrorex.photo.httplibrary;

public final class R {
    public static final class drawable {
        public static int ic_launcher =2130838178;
    }

    public static final class string{
        public static int http_library_app_name=2131230789;
    }

}
