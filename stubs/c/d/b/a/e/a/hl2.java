// Stand-in for the native ad loader's builder factory inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

import android.content.Context;

public class hl2 {
    public final String adUnitId;

    public hl2(bl2 client, Context context, String adUnitId, db adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public xl2 b(Context context, boolean unused) {
        return new xl2(adUnitId);
    }
}
