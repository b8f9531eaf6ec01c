// Stand-in for the content ad's implementation inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

import java.util.List;

import c.d.b.a.a.u.b_2;
import c.d.b.a.a.u.g_2;

public abstract class n3 extends g_2 {
    /** images */
    public List<b_2.b_3> b_4;
    /** logo */
    public v2 c;
}
