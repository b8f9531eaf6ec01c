// Stand-in for the app-install ad listener's wrapper inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

public class f5 {
    public final c.d.b.a.a.u.f_2.a a;

    public f5(c.d.b.a.a.u.f_2.a a) {
        this.a = a;
    }
}
