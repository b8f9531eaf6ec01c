// Stand-in for Google Mobile Ads' AdListener (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.a;

public class c_2 {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
