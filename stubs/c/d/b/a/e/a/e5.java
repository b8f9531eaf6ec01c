// Stand-in for the content ad listener's wrapper inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

public class e5 {
    public final c.d.b.a.a.u.g_2.a a;

    public e5(c.d.b.a.a.u.g_2.a a) {
        this.a = a;
    }
}
