// Stand-in for Google Mobile Ads' NativeAd and its Image (b_2.b_3) (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a.u;

public abstract class b_2 {
    public abstract static class b_3 {
    }
}
