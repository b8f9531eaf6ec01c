// Stand-in for Google Mobile Ads' VideoController (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a;

public class r {
    public a callbacks;

    /** hasVideoContent */
    public boolean a() {
        return false;
    }

    public void b(a callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a {
        public void onVideoEnd() {
        }
    }
}
