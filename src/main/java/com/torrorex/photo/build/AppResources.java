/*
 * Groups integer resource identifiers by kind into nested string, layout and drawable classes; the
 * fields are not final.
 */
package com.torrorex.photo.build;

public final class AppResources {
    public static final class Strings {
        public static int app_name = 2131230720;
    }

    public static final class Layouts {
        public static int main = 2130968791;
    }

    public static final class Drawables {
        public static int ic_launcher = 2130838178;
    }
}
