// Stand-in for Google Mobile Ads' AdRequest and its Builder (e_2.a) (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a;

import java.util.HashSet;

public class e_2 {
    /** Test device ids. */
    public final HashSet<String> d = new HashSet<>();

    public static class a {
        /** The request being built. */
        public final e_2 a = new e_2();

        public e_2 b() {
            return a;
        }
    }
}
