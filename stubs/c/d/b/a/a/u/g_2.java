// Stand-in for Google Mobile Ads' NativeContentAd and its listener (g_2.a) (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a.u;

public abstract class g_2 extends b_2 {
    /** advertiser */
    public abstract CharSequence b();

    /** body */
    public abstract CharSequence c();

    /** call to action */
    public abstract CharSequence d();

    /** headline */
    public abstract CharSequence e();

    public abstract static class a {
        public abstract void onContentAdLoaded(g_2 contentAd);
    }
}
