// Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    public String adUnitId;
    public c_2 listener;

    public l(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Load: answers "no fill" (error 3) on the main looper, to the listener set by then. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Show: there is never an ad to show. */
    public void e() {
    }
}
