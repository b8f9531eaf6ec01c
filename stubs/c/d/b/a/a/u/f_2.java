// Stand-in for Google Mobile Ads' NativeAppInstallAd and its listener (f_2.a) (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a.u;

import c.d.b.a.a.r;

public abstract class f_2 extends b_2 {
    /** body */
    public abstract CharSequence b();

    /** call to action */
    public abstract CharSequence c();

    /** headline */
    public abstract CharSequence d();

    /** price */
    public abstract CharSequence e();

    /** star rating */
    public abstract Double f();

    /** store */
    public abstract CharSequence g();

    public abstract r h();

    public abstract static class a {
        public abstract void onAppInstallAdLoaded(f_2 appInstallAd);
    }
}
