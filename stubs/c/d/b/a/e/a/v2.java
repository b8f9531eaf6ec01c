// Stand-in for a native ad's image inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.d.b.a.a.u.b_2;

public class v2 extends b_2.b_3 {
    public Drawable b_4;
}
