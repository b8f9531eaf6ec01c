// Stand-in for Google Mobile Ads' AdView, the banner: an empty view (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public e_2 request;

    public h_2(Context context) {
        super(context);
    }

    /**
     * Either setter may be called again here; the real AdView throws.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Load: no banner ever fills, so the view stays empty. */
    public void a(e_2 request) {
        this.request = request;
    }
}
