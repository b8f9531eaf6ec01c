// Stand-in for Google Mobile Ads' initialise and log calls (not served by any registry here): only the members this app calls.
package b.v;

import android.content.Context;
import android.util.Log;

public class z {
    /** Initialise: there is no ad service to start. */
    public static void J(Context context, String appId) {
    }

    public static void I2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void E2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
