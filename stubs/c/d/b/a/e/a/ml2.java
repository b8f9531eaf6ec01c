// Stand-in for the holder of the ad client (ml2.j.b) inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

public class ml2 {
    public static final ml2 j = new ml2();

    public final bl2 b = new bl2();
}
