// Stand-in for the download library's entry point (not served by any registry here): only the members this app calls. No download is made through it.
package c.c;

import android.content.Context;

public class a {
    public static b_2 config;

    /** A null check that throws with the given message. */
    public static void f(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Initialise with a config, which is kept. */
    public static void l(Context context, b_2 config) {
        a.config = config;
    }
}
