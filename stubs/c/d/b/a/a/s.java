// Stand-in for Google Mobile Ads' VideoOptions and its Builder (s.a) (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a;

public class s {
    public final boolean startMuted;

    public s(a builder, Object unused) {
        startMuted = builder.a;
    }

    public static class a {
        /** startMuted */
        public boolean a;
    }
}
