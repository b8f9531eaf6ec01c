// Stand-in for Google Mobile Ads' AdSize (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a;

import android.content.Context;

public class f_2 {
    public final int width;

    public f_2(int width) {
        this.width = width;
    }

    /** The anchored adaptive banner size for this width in dp. */
    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
