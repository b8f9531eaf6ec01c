// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (c_2.a) (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a.u;

import c.d.b.a.a.s;

public class c_2 {
    public s videoOptions;

    public static class a {
        /** videoOptions */
        public s e;

        public c_2 a() {
            c_2 options = new c_2();
            options.videoOptions = e;
            return options;
        }
    }
}
