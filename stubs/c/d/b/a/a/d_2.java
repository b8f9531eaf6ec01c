// Stand-in for Google Mobile Ads' AdLoader (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.e.a.xl2;

public class d_2 {
    public final xl2 builder;

    public d_2(Context context, xl2 builder) {
        this.builder = builder;
    }

    /** Load: answers "no fill" (error 3) on the main looper to the loader's ad listener. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.adListener != null) {
                    builder.adListener.a.onAdFailedToLoad(3);
                }
            }
        });
    }
}
