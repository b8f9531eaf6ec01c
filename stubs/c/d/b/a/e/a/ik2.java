// Stand-in for the ad listener's wrapper inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

public class ik2 {
    public final c.d.b.a.a.c_2 a;

    public ik2(c.d.b.a.a.c_2 a) {
        this.a = a;
    }
}
