// Stand-in for the native ad options' wrapper inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

public class l2 {
    public final c.d.b.a.a.u.c_2 a;

    public l2(c.d.b.a.a.u.c_2 a) {
        this.a = a;
    }
}
