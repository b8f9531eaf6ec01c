// Stand-in for the native ad loader's builder inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

import android.os.RemoteException;

public class xl2 {
    public final String adUnitId;
    public f5 appInstallListener;
    public e5 contentListener;
    public l2 options;
    public ik2 adListener;

    public xl2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void s4(f5 listener) throws RemoteException {
        appInstallListener = listener;
    }

    public void F2(e5 listener) throws RemoteException {
        contentListener = listener;
    }

    public void V2(l2 options) throws RemoteException {
        this.options = options;
    }

    public void c2(ik2 listener) throws RemoteException {
        adListener = listener;
    }

    public xl2 J3() throws RemoteException {
        return this;
    }
}
