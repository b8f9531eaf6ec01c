/*
 * Takes a video link from the user and hands it to a remote processing API, then queues the
 * returned video URL with the system DownloadManager. The link can be typed, pasted from the
 * clipboard, pasted automatically on resume, or read from an intent extra. Pressing download runs
 * showAdd, which shows a wait dialog and polls every second for a loaded mInterstitialAd when
 * online. The ad's close callback, its failure callback, or a timeout of about seven seconds then
 * runs the action chosen by the click field. The activity also fills a native ad placeholder on
 * create and offers buttons for sharing, settings, saved files, the store and a companion package.
 * State such as adLoaded, timer, dialog and click is shared between these callbacks, and timer
 * ticks are posted through a Handler so they reach it on the thread that started the wait.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.v.z;

import c.d.b.a.a.d_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.l;
import c.d.b.a.a.r;
import c.d.b.a.a.s;
import c.d.b.a.a.u.c_2;
import c.d.b.a.a.u.f_2;
import c.d.b.a.a.u.g_2;
import c.d.b.a.e.a.bl2;
import c.d.b.a.e.a.db;
import c.d.b.a.e.a.e5;
import c.d.b.a.e.a.f5;
import c.d.b.a.e.a.hl2;
import c.d.b.a.e.a.ik2;
import c.d.b.a.e.a.j3;
import c.d.b.a.e.a.l2;
import c.d.b.a.e.a.ml2;
import c.d.b.a.e.a.n3;
import c.d.b.a.e.a.v2;
import c.d.b.a.e.a.xl2;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.api.AppClass;
import com.daltevex.videodownloaderfortakatak.api.NetworkConnectivity;
import com.daltevex.videodownloaderfortakatak.bean.Audio;
import com.daltevex.videodownloaderfortakatak.bean.TakatakResponse;
import com.daltevex.videodownloaderfortakatak.utils.AppPreferences;
import com.daltevex.videodownloaderfortakatak.utils.BaseApp;
import com.daltevex.videodownloaderfortakatak.utils.LinkExtractor;
import com.daltevex.videodownloaderfortakatak.utils.ResponseDecoder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PasteAndDownloadActivity extends AppCompatActivity {

    /**
     * Static, so the links queued for download are shared by every instance and kept for the life
     * of the process. downloadVideo checks this list to refuse a link it already queued, and
     * getList returns this same list rather than a copy.
     */
    public static ArrayList<String> downloadlist = new ArrayList();
    /**
     * Set to true by the ad's onAdLoaded callback and read on each timer tick. Every path that
     * ends the wait clears it, so a stale true from an earlier wait cannot show an ad again.
     */
    public boolean adLoaded;
    public boolean adsRequested = false;
    /**
     * Replaced with a new instance on each online showAdd call; the timer tick that sees adLoaded
     * calls e() on it.
     */
    public l mInterstitialAd;
    public AdPresenter adPresenter;
    public Audio audio;
    /**
     * Built by setupDownloadDialog in onCreate. The network callbacks dismiss it only when it is
     * non-null and showing, so they do nothing if it was never shown.
     */
    public AlertDialog loadingDialog;
    public LinearLayout adsLayout;
    public RelativeLayout progressLayout;
    /**
     * Counts one-second ticks since the latest startTimerbrowse, which resets it to 0; the timeout
     * branch runs once it passes 7.
     */
    public int timerTicks = 0;
    /**
     * Non-null only while an ad wait is pending. Each path that ends the wait cancels it and sets
     * it to null, and onAdFailedToLoad relies on that to know whether the timeout has already
     * acted.
     */
    public Timer timer;
    public ProgressDialog dialog;
    /**
     * Created in startTimerbrowse on the calling thread, so that work from the Timer's background
     * thread can be re-posted to that thread.
     */
    public Handler handler;
    public EditText linkInput;
    public CoordinatorLayout coordinatorLayout;
    public Button downloadButton;
    public Button openAllInOneButton;
    public ImageButton backButton, pasteButton;
    /**
     * Obtained in bindViews; pasteFromClipboard returns without doing anything while it is null.
     */
    public ClipboardManager clipboardManager;
    public boolean urlFetched = false;
    public ImageView openButton;
    public ImageButton imgshare;
    public LinearLayout moreApps, settings, downloads;
    public boolean downloadStarted = false;
    public String content_url = "";
    public long app_link;

    public ProgressBar progressBar;
    public TextView countDownText;
    public TextView downloadingText;
    public FrameLayout frameLayout;
    /**
     * Supplies and stores the numbering counter that downloadVideo puts into each file name; it is
     * created in onCreate before any download can start.
     */
    public AppPreferences pref;
    /**
     * Created first in onCreate because refreshNativeAd, showAdd and validateAndStartDownload all
     * consult it.
     */
    public NetworkConnectivity connectionDetector;
    /**
     * Chooses the action that runs when an ad wait ends. Value 1 validates the link and starts
     * processing, 2 opens SettingActivity and finishes this activity, and 3 opens SavedFiles and
     * finishes it; any other value runs nothing.
     */
    public int click = 1;

    /**
     * Builds the non-cancelable progress dialog and keeps its progress bar and two labels in
     * fields, so DownloadProgressListener can update them later. The dialog is only created here
     * and is not shown.
     */
    private void setupDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        View progressDialog = getLayoutInflater().inflate(R.layout.lay_download_dialog, null);
        progressBar = progressDialog.findViewById(R.id.progressCountDown);
        countDownText = progressDialog.findViewById(R.id.tvCountDownDisplay);
        downloadingText = progressDialog.findViewById(R.id.tvDownloading);

        builder.setView(progressDialog);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Starting label; the first progress callback replaces it with "Downloading...".
        downloadingText.setText("Checking Urls...");
    }

    /**
     * Passes false, so a manual paste fills the field even when the clipboard link equals the last
     * processed one.
     */
    public class PasteButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            pasteFromClipboard(false);
        }
    }

    /**
     * Binds every asset slot of the app-install layout to its child view by id, then copies each
     * value from the ad into its slot. The icon and images are read by casting the ad to j3 and
     * each image to v2, so an ad of any other concrete type ends in a ClassCastException.
     */
    private void populateAppInstallAdView(f_2 unifiedNativeAd, NativeAppInstallAdView adView) {
        r vc = unifiedNativeAd.h();

        // Registers a callback whose onVideoEnd only defers to the parent, so the end of a video
        // adds no behaviour here.
        vc
                .b(new r.a() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
        // Each slot is registered before it is filled, because the lines below read the views back
        // through the getters.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());

        ImageView imageView = ((ImageView) adView.getIconView());
        j3 imageViewValue = ((j3) unifiedNativeAd);
        imageView.setImageDrawable(imageViewValue.c.b_4);

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // Video ads use the media view, all others the first image.
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Only the first image is used; with an empty list the image view keeps whatever the
            // layout gave it.
            List<c.d.b.a.a.u.b_2.b_3> images = imageViewValue.b_4;

            if (images.size() > 0) {
                mainImageView.setImageDrawable(((v2) images.get(0)).b_4);
            }
        }

        // Optional assets are hidden when they are missing.
        if (unifiedNativeAd.e() == null) {
            // INVISIBLE rather than GONE keeps the slot's space, so the rest of the layout does
            // not shift when the price is missing.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.e());
        }

        if (unifiedNativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.g());
        }

        if (unifiedNativeAd.f() == null) {
            // The rating value is converted with floatValue() only in the non-null branch, so a
            // missing rating never reaches setRating.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(unifiedNativeAd);
    }



    /**
     * Content-ad counterpart of populateAppInstallAdView. It binds six slots and copies headline,
     * body, call-to-action and advertiser text from e(), c(), d() and b(). The first image and the
     * logo are then read through an n3 cast. Unlike the price, store and rating branches above,
     * these texts are set without null checks.
     */
    private void populateContentAdView(g_2 nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.e());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.c());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.d());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.b());


        n3 contentAdValue = ((n3) nativeContentAd);
// Images and logo are optional and are checked first.
        List<c.d.b.a.a.u.b_2.b_3> images = contentAdValue.b_4;

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(((v2) images.get(0)).b_4);
        }

        // The logo is read from field c of the n3 ad; when it is null the slot is hidden with
        // INVISIBLE so its space stays.
        v2 logoValue = contentAdValue.c;

        if (logoValue == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoValue.b_4);
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

// Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Requests one native ad for the placeholder, and at least one flag must be true or only a
     * toast is shown. onCreate calls it with (true, false), so there only the app-install listener
     * is registered. Each listener inflates its layout, fills it, and replaces whatever the
     * placeholder held.
     */
    private void refreshNativeAd(final boolean requestAppInstallAdView, final boolean requestContentAdView) {
        if (!(requestAppInstallAdView || requestContentAdView)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The ad unit id is read from resources on every call.
        String adUnitId = getResources().getString(R.string.AdmobNative);

        // Native ad loader built through the ads SDK's internal builder.
        c.c.a.f(this, "context cannot be null");
        bl2 adClient = ml2.j.b;
        db adapterCreator = new db();
        d_2 adLoader = null;
        if (adClient == null) {
            throw null;
        }
        xl2 builder = (xl2) new hl2(adClient, this, adUnitId, adapterCreator).b(this, false);

        if (requestAppInstallAdView) {
            f_2.a appInstallAdListener = new f_2.a() {
                @Override
                public void onAppInstallAdLoaded(f_2 appInstallAd) {

                    // The placeholder is looked up when an ad arrives and kept in the frameLayout
                    // field.
                    frameLayout = findViewById(R.id.fl_adplaceholder);


                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install, null);
                    populateAppInstallAdView(appInstallAd, adView);
                    // Clearing before adding keeps at most one ad view in the placeholder, so a
                    // later ad replaces an earlier one.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }

            };
            // The builder's methods declare RemoteException. A failure is passed to z.I2 with a
            // message, and the remaining configuration still runs.
            try {
                builder.s4(new f5(appInstallAdListener));
            } catch (RemoteException e) {
                z.I2("Failed to add app install ad listener", e);
            }
        }

        if (requestContentAdView) {
            g_2.a contentAdListener = new g_2.a() {
                @Override
                public void onContentAdLoaded(g_2 contentAd) {

                    frameLayout = findViewById(R.id.fl_adplaceholder);


                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.ad_content, null);
                    populateContentAdView(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }
            };
            try {
                builder.F2(new e5(contentAdListener));
            } catch (RemoteException e) {
                z.I2("Failed to add content ad listener", e);
            }
        }

        // Sets field a of the s.a builder to true; the resulting s goes into a c_2 options object
        // that is handed to the builder through l2.
        s.a videoOptionsBuilder = new s.a();
        videoOptionsBuilder.a = true;
        s videoOptions = new s(videoOptionsBuilder, null);

        c_2.a adOptionsBuilder = new c_2.a();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();

        try {
            builder.V2(new l2(adOptions));
        } catch (RemoteException e) {
            z.I2("Failed to specify native ad options", e);
        }

        // The failure callback has an empty body, so a failed load leaves the placeholder as it
        // was.
        c.d.b.a.a.c_2 adListener = new c.d.b.a.a.c_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {


            }
        };
        try {
            builder.c2(new ik2(adListener));
        } catch (RemoteException e) {
            z.I2("Failed to set AdListener.", e);
        }

        try {
            adLoader = new d_2(this, builder.J3());
        } catch (RemoteException e) {
            z.E2("Failed to build AdLoader.", e);
        }
        adLoader.a(new e_2.a().b());
    }

    /**
     * Exceptions from openApp are swallowed here, for example an ActivityNotFoundException from
     * startActivity, so a failed launch leaves the screen unchanged.
     */
    public class OpenAppClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                openApp();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Reuses onBackPressed, so the on-screen back button and the system back key both open
     * HomeActivity.
     */
    public class BackButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    /**
     * Shows a completion snackbar whose VIEW action text is coloured red. The action view is
     * reached by casting the snackbar view's first child to SnackbarContentLayout. adPresenter is
     * then told the download finished.
     */
    public void showDownloadCompleteSnackbar() {
        // An indefinite length keeps the message until it is dismissed or its action is tapped.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, "Downloading Completed", Snackbar.LENGTH_INDEFINITE);


        final MyCreationClickListener onCreationClicked = new MyCreationClickListener();

        // Tapping VIEW opens SavedFiles.
        snackbar.setAction("VIEW", onCreationClicked);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(android.graphics.Color.RED);
        snackbar.show();

        adPresenter.onDownloadComplete();
    }

    /**
     * Reads the "EXTRA-SHARE-URL" string extra. A null intent and a missing extra both give null,
     * and both callers treat that as empty through TextUtils.isEmpty.
     */
    public static String getSharedUrl(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra("EXTRA-SHARE-URL");
        }
        return null;
    }

    /**
     * Setting click to 1 before showAdd means every path that ends the ad wait runs
     * validateAndStartDownload.
     */
    public class DownloadButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            click = 1;
            showAdd();
        }
    }

    /**
     * Converts byte counts to a whole percent with integer division. For example, 512 of 2048
     * bytes gives 51200 / 2048 = 25, shown as "25%". Multiplying before dividing keeps partial
     * progress from rounding down to 0, and the 100L factor keeps the product in long arithmetic.
     */
    public class DownloadProgressListener implements OnProgressListener {
        @Override
        public void onProgress(Progress i) {
            int progress = (int) (((i.currentBytes * 100L) / i.totalBytes));
            downloadingText.setText("Downloading...");
            progressBar.setProgress(progress);
            countDownText.setText((progress + "%"));
        }
    }

    /**
     * The constructor does not keep the activity and onStartOrResume has no body, so start and
     * resume events change nothing on screen; the pause, cancel and result listeners below follow
     * the same pattern.
     */
    public class DownloadStartListener implements OnStartOrResumeListener {
        public DownloadStartListener(PasteAndDownloadActivity activity) {
        }

        @Override
        public void onStartOrResume() {
        }
    }

    public class DownloadPauseListener implements OnPauseListener {
        public DownloadPauseListener(PasteAndDownloadActivity activity) {
        }

        @Override
        public void onPause() {
        }
    }

    public class DownloadCancelListener implements DialogInterface.OnCancelListener {
        public DownloadCancelListener(PasteAndDownloadActivity activity) {
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
        }
    }

    public class DownloadResultListener implements OnDownloadListener {
        public DownloadResultListener(PasteAndDownloadActivity activity) {
        }

        public void onDownloadStart() {
        }

        @Override
        public void onFailed() {
        }

        @Override
        public void onSuccess() {
        }
    }

    /**
     * Opens SavedFiles without finishing this activity, so pressing back there returns here.
     */
    public class MyCreationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(PasteAndDownloadActivity.this, SavedFiles.class));
        }
    }

    /**
     * Only whether getApplicationInfo throws NameNotFoundException matters; the returned info is
     * discarded. A flags value of 0 asks for no extra data.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Handles the processing API's answer. A non-null response leads to downloadVideo with the
     * body's getVideoUrl, an empty title and isShort true. Retrofit gives a null body for an HTTP
     * error status, so such replies throw inside the try and end in the generic toast.
     */
    public class VideoResponseCallback implements Callback<TakatakResponse> {
        @Override
        public void onResponse(Call<TakatakResponse> call, Response<TakatakResponse> response) {
            // The download link is read from the response body. Any exception is caught, the
            // loading dialog is closed, the error is logged and a generic toast is shown.
            if (response != null) {
                try {
                    downloadVideo(response.body().getVideoUrl(), "", true);

                    // Runs only after downloadVideo has returned, so the URL is logged only once
                    // its download step has run.
                    Log.d("qvarbody",response.body().getVideoUrl()+"");
                } catch (Exception e) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Log.e("Downloader", e.getMessage());
                    Toast.makeText(PasteAndDownloadActivity.this, getString(R.string.something_went_wrong_pls_try_later),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * A transport failure dismisses the dialog and logs the message, but unlike the other
         * failure paths it shows no toast.
         */
        @Override
        public void onFailure(Call<TakatakResponse> call, Throwable t) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Log.e("Downloader", t.getMessage());
        }
    }

    /**
     * A two-step variant. The raw body string is decoded by ResponseDecoder and passed to
     * requestVideoInfo as the link, so a successful decode chains into a second request that
     * VideoResponseCallback answers. Reading, decoding and transport failures all dismiss the
     * dialog, log and show the toast.
     */
    public class RawResponseCallback implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                requestVideoInfo(ResponseDecoder.decode(response.body().string()));
            } catch (Exception e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Log.e("Downloader", e.getMessage());
                Toast.makeText(PasteAndDownloadActivity.this, getString(R.string.something_went_wrong_pls_try_later),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Log.e("Downloader", t.getMessage());
            Toast.makeText(PasteAndDownloadActivity.this, getString(R.string.something_went_wrong_pls_try_later),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns ApplicationInfo.enabled, which is false for a package that is installed but
     * disabled. A missing package prints the stack trace and returns false, and the last return
     * covers a null info.
     */
    public static boolean isPackageEnabled(Context context, String packageName) {
        try {
            ApplicationInfo info =
                    context.getPackageManager().getApplicationInfo(packageName, 0);
            if (info != null)
                return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Has three outcomes. A missing package shows "<appName> is not installed.", an installed and
     * enabled one is started through its launch intent, and an installed but disabled one shows
     * "<appName> is not enabled.". For example, appName "Files" with no such package gives "Files
     * is not installed.".
     */
    public static void launchAppIfInstalled(Context context, String appName, String packageName) {
        if (!isPackageInstalled(context, packageName)) {
            Toast.makeText(context, appName + " is not installed.", Toast.LENGTH_SHORT).show();
        } else if (isPackageEnabled(context, packageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, appName + " is not enabled.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a connection to a fixed short link and shows the HTTP status code in a toast and on
     * standard output. getResponseCode runs the request on the calling thread; Android throws
     * NetworkOnMainThreadException when that is the main thread, and that exception is caught and
     * printed here.
     */
    private void checkShortLinkStatus() {
        try {
            URL url2 = new URL("https://v.mxtakatak.com/vQZT/9e945a38");

            HttpURLConnection connection;
            connection = (HttpURLConnection) url2
                    .openConnection();
            int code = connection.getResponseCode();
            Toast.makeText(this, code + "", Toast.LENGTH_SHORT).show();

            System.out.println(code);
        } catch (NetworkOnMainThreadException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Must run after setContentView and before any listener is attached to these fields, an order
     * onCreate keeps.
     */
    private void bindViews() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        linkInput = findViewById(R.id.etVideoLink);
        pasteButton = findViewById(R.id.imgBtnPaste);
        backButton = findViewById(R.id.btnBack);
        downloadButton = findViewById(R.id.btnVideoDownload);
        openAllInOneButton = findViewById(R.id.idOpenAllInOne);
        openButton = findViewById(R.id.btnOpen);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    /**
     * Queues a DownloadManager download of downloadLink into the public Downloads directory,
     * unless the link is already in downloadlist. The request allows media scanning, Wi-Fi and
     * mobile networks, and a notification that stays after completion. After queuing, it opens
     * DownloadReceiver with the link in the "urldown" extra and advances the file counter.
     */
    private void downloadVideo(String downloadLink, String title, boolean isShort) {

        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Video Downloader For Takatak");
        file.mkdirs();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadLink));
        request.allowScanningByMediaScanner();
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        File downloads = new File(Environment.getExternalStorageDirectory() + File.separator + "Video Downloader For Takatak");

        // Worked example: a stored counter of 4 gives a logged path ending "Video-4.mp4" and a
        // real file name ending "4.mp4", and the counter stored afterwards is 5.
        int filenameImage = pref.getFileName();

        Uri mainUrii = Uri.withAppendedPath(Uri.fromFile(downloads), "Video-" + filenameImage + ".mp4");
        Log.i("pathis ", mainUrii + "");
        String filename = "Takatak Video" + filenameImage + ".mp4";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);



        // The check compares exact strings in the in-memory static list, so a link that differs
        // only by a query parameter counts as new, and the list starts empty in each new process.
        if (downloadlist.contains(downloadLink)){
            c.f.a.a.a.a(PasteAndDownloadActivity.this, "The Video is Already Downloaded", Toast.LENGTH_SHORT, 2).show();
        }else {

            downloadlist.add(downloadLink);

            manager.enqueue(request);

            Intent ii = new Intent(PasteAndDownloadActivity.this, DownloadReceiver.class);
            ii.putExtra("urldown",downloadLink);
            startActivity(ii);

            // The counter advances only when a download is queued, so a refused duplicate does not
            // consume a number.
            pref.setFileName(filenameImage + 1);
        }

    }

    /**
     * Entry point of the download button. When online, it opens the wait dialog and timer,
     * initialises the ads library with the app id, creates mInterstitialAd with the interstitial
     * unit id, starts a load and registers the listener. When offline, it runs the click action at
     * once with no ad and no wait.
     */
    private void showAdd() {

        if (connectionDetector.isNetworkAvailable()) {

            // Ticks are posted to the main-thread handler, so even the immediate first tick cannot
            // run until this method returns, by which time the load has started and the listener
            // is registered.
            startTimerbrowse();

            z.J(this, getString(R.string.AdmobAppID));
            this.mInterstitialAd = new l(this);
            this.mInterstitialAd.c(getString(R.string.AdmobInterstitial_Trending));
            this.mInterstitialAd.a(new e_2.a().b());
            this.mInterstitialAd.b(new c.d.b.a.a.c_2() {
                @Override
                public void onAdLoaded() {
                    // Only records the load; the next timer tick shows the ad and ends the wait.
                    adLoaded = true;
                }

                @Override
                public void onAdFailedToLoad(int i) {

                    Intent intent;
                    // With no timer left, the timeout has already run the chosen action.
                    if (timer == null)
                        return;
                    if (dialog != null && dialog.isShowing())
                        dialog.cancel();

                    timer.cancel();
                    timer = null;
                    adLoaded = false;

                    switch (click) {

                        case 1:
                            validateAndStartDownload();

                            adPresenter.onDownloadStart();
                            break;
                        case 2:
                            intent = new Intent(PasteAndDownloadActivity.this, SettingActivity.class);
                            intent.putExtra("heelloo", "heelloo");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            break;

                        case 3:
                            intent = new Intent(PasteAndDownloadActivity.this, SavedFiles.class);
                            intent.putExtra("heelloo", "heelloo");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            break;
                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Reached after a timer tick has shown the ad and the user closes it, so the
                    // chosen action runs after the ad rather than before.
                    adLoaded = false;

                    Intent intent;

                    switch (click) {

                        case 1:
                            validateAndStartDownload();

                            adPresenter.onDownloadStart();
                            break;
                        case 2:
                            intent = new Intent(PasteAndDownloadActivity.this, SettingActivity.class);
                            intent.putExtra("heelloo", "heelloo");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            break;

                        case 3:
                            intent = new Intent(PasteAndDownloadActivity.this, SavedFiles.class);
                            intent.putExtra("heelloo", "heelloo");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            break;
                    }
                }
            });
        } else {
            // With no network, click 1 calls validateAndStartDownload, which checks the network
            // again and shows "Please, Check Your Internet Connection!";
            // adPresenter.onDownloadStart is still called afterwards.
            Intent intent;
            switch (click) {

                case 1:
                    validateAndStartDownload();

                    adPresenter.onDownloadStart();
                    break;
                case 2:
                    intent = new Intent(PasteAndDownloadActivity.this, SettingActivity.class);
                    intent.putExtra("heelloo", "heelloo");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.start, R.anim.end);
                    break;

                case 3:
                    intent = new Intent(PasteAndDownloadActivity.this, SavedFiles.class);
                    intent.putExtra("heelloo", "heelloo");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.start, R.anim.end);
                    break;
            }
        }
    }

    /**
     * Shows a non-cancelable "please wait..." dialog and schedules a task that runs at once and
     * then every 1000 ms. Each run posts the real work to the handler, so fields and views are
     * touched on the thread that called this method. Tick 1 runs at 0 s and tick 8 at about 7 s;
     * since 8 > 7, that tick starts the timeout branch.
     */
    private void startTimerbrowse() {
        dialog = ProgressDialog.show(this, null, "please wait...", false, false);

        timer = new Timer();
        timerTicks = 0;
        handler = new Handler();

        TimerTask doAsynchronousTask = new TimerTask() {

            @Override
            public void run() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timerTicks++;

                        if (adLoaded) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.cancel();
                                }
                            }

                            adLoaded = false;
                            // adLoaded is cleared before showing, so a tick that is already queued
                            // does not show the ad a second time.
                            mInterstitialAd.e();

                        } else if (timerTicks > 7) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            Intent intent;
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.cancel();
                                }
                            }


                            adLoaded = false;

                            switch (click) {

                                case 1:
                                    validateAndStartDownload();

                                    adPresenter.onDownloadStart();
                                    break;
                                case 2:
                                    intent = new Intent(PasteAndDownloadActivity.this, SettingActivity.class);
                                    intent.putExtra("heelloo", "heelloo");
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.start, R.anim.end);
                                    break;

                                case 3:
                                    intent = new Intent(PasteAndDownloadActivity.this, SavedFiles.class);
                                    intent.putExtra("heelloo", "heelloo");
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.start, R.anim.end);
                                    break;
                            }
                        }
                    }
                });
            }
        };

        timer.schedule(doAsynchronousTask, 0, 1000);
    }

    /**
     * Returns the shared static list itself, so changes made by a caller affect the duplicate
     * check in downloadVideo.
     */
    public ArrayList<String> getList() {
        return downloadlist;
    }

    private void setLinkText(String str) {
        linkInput.setText(str);
    }

    /**
     * Hides the keyboard first; when no view has focus, getCurrentFocus returns null, the
     * resulting exception is printed, and the launch still goes ahead. The app name and package
     * come from string resources.
     */
    public void openApp() {
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        launchAppIfInstalled(this, getString(R.string.open_app_name), getString(R.string.open_app_package_name));
    }

    /**
     * Fills the link field from the first clipboard item after a few checks. The true flag comes
     * from the delayed call in onResume and the false flag from the paste button.
     */
    public void pasteFromClipboard(boolean clearVideoFirst) {
        Log.d("PasteAndDownloadActivit", "pasteClip: ");
        if (this.clipboardManager != null) {
            ClipData clip = this.clipboardManager.getPrimaryClip();
            // Returns early when there is no clip, the clip is empty, or its first item has no
            // text, such as a clip that carries only a URI.
            if (clip == null || clip.getItemCount() <= 0 || clip.getItemAt(0).getText() == null) {
                return;
            }

            String validLink = "";
            ClipData.Item item = clip.getItemAt(0);
            validLink += item.getText().toString();

            // When the text holds links, the first one replaces the whole text. Otherwise the full
            // text is kept and must pass the marker check itself.
            ArrayList<String> urls = LinkExtractor.extractUrls(validLink);
            if (urls.size() > 0) {
                validLink = urls.get(0);
            }

            // The marker is the contains_string resource. Text without it is ignored silently, so
            // unrelated clipboard content never overwrites the field.
            if (!validLink.contains(this.getString(R.string.contains_string))) {
                return;
            }

            // When pasting automatically, skip a link equal to the stored one.
            if (clearVideoFirst && BaseApp.getInstance().getPrefs().getLink()
                    .equalsIgnoreCase(validLink)) {
                return;
            }

            // Overwrites anything already typed in the field.
            linkInput.setText(validLink);
        }
    }

    public void initHooks() {
    }

    public void initOptionalViews() {
    }

    /**
     * Opens HomeActivity with the start1/end1 transition instead of calling super, so this
     * activity is not finished and stays in the back stack; any exception is swallowed.
     */
    @Override
    public void onBackPressed() {
        try {

            startActivity(new Intent(PasteAndDownloadActivity.this, HomeActivity.class));
            overridePendingTransition(R.anim.start1, R.anim.end1);

        } catch (Exception e) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_paste_and_dwonload);

        connectionDetector = new NetworkConnectivity(this);
        // The native ad is requested only when a network is available at creation time; a later
        // reconnection does not trigger a request.
        if (connectionDetector.isNetworkAvailable()) {
            refreshNativeAd(true, false);
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        pref = new AppPreferences(this);

        adPresenter = new AdPresenter(this);
        bindViews();
        adsLayout = findViewById(R.id.layAds);

        progressLayout = findViewById(R.id.layProgress);

        imgshare = findViewById(R.id.btn_share);
        // Shares a plain-text message that includes a store link built from getPackageName(), with
        // the app name as subject, through a chooser; any exception is swallowed.
        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "Share"));
                } catch (Exception e) {

                }
            }
        });

        moreApps = findViewById(R.id.moreapps);
        settings = findViewById(R.id.settings);
        downloads = findViewById(R.id.downloads);
        // Tries the market: scheme first. If no activity handles it, the ActivityNotFoundException
        // leads to a web link for the same developer id.
        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String devID = getString(R.string.devloper_id);

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + devID)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + devID)));
                }
            }
        });

        // Sets click to 2 but opens SettingActivity directly, without an ad wait and without
        // finishing this activity.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 2;
                Intent intent = new Intent(PasteAndDownloadActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });
        // Sets click to 3 but opens SavedFiles directly, without an ad wait and without finishing
        // this activity.
        downloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 3;
                Intent intent = new Intent(PasteAndDownloadActivity.this, SavedFiles.class);
                startActivity(intent);
            }
        });
        initHooks();
        // Runs before the listeners are attached, so loadingDialog and the progress views exist
        // before any download can report.
        setupDownloadDialog();
        downloadButton.setOnClickListener(new DownloadButtonClickListener());
        backButton.setOnClickListener(new BackButtonClickListener());
        openButton.setOnClickListener(new OpenAppClickListener());
        pasteButton.setOnClickListener(new PasteButtonClickListener());
        try {
            initOptionalViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A link from the launching intent is put into the field as is, unlike onNewIntent, which
        // first keeps only the first extracted link.
        String sharedUrl = getSharedUrl(getIntent());
        if (!TextUtils.isEmpty(sharedUrl)) {
            setLinkText(sharedUrl);
        }
    }

    /**
     * Handles a share that arrives while the activity already exists. It keeps the first link
     * found in the extra, or the whole text when no link is found. setIntent is not called, so
     * getIntent still returns the launching intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String sharedUrl = getSharedUrl(intent);
        if (!TextUtils.isEmpty(sharedUrl)) {
            ArrayList<String> urls = LinkExtractor.extractUrls(sharedUrl);
            sharedUrl = urls.size() > 0 ? urls.get(0) : sharedUrl;
            setLinkText(sharedUrl);
        }
    }


    /**
     * Each resume schedules the automatic paste 500 ms later on the coordinator layout's message
     * queue, and any exception from posting is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            coordinatorLayout.postDelayed(new PasteClipboardRunnable(), 500);
        } catch (Exception e) {
            e.getMessage();
        }

        // Rechecked on every resume, so the button follows installs or removals of the companion
        // package made while this screen was away.
        if (isAllInOneInstalled()) {
            openAllInOneButton.setText(R.string.open_all_in_one_downloader);
            openAllInOneButton.setOnClickListener(new OpenAllInOneClickListener());
        } else {
            openAllInOneButton.setText(R.string.install_all_in_one_downloader);
            openAllInOneButton.setOnClickListener(new InstallAllInOneClickListener());
        }
    }

    /**
     * Passes true, so a clipboard link equal to the last processed one is not pasted back after it
     * has been handled.
     */
    public class PasteClipboardRunnable implements Runnable {

        @Override
        public void run() {
            pasteFromClipboard(true);
        }
    }

    public void onUrlChanged(String url) {
    }

    /**
     * Checks the network, then a non-empty field, then the marker; the first failing check picks
     * the toast, so at most one toast is shown. For example, online text without the marker gives
     * "Please Insert Valid Link". The keyboard is hidden before the marker check.
     */
    public void validateAndStartDownload() {
        String toastMsg = null;

        if (connectionDetector.isNetworkAvailable()) {
            if (linkInput.getText() != null && !linkInput.getText().toString().equals("")) {
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String videoLink = linkInput.getText().toString();
                if (videoLink == null || videoLink.equals(""))return;
                if (videoLink.contains(this.getString(R.string.contains_string))) {
                    startProcessing(videoLink);
                } else {
                    toastMsg = "Please Insert Valid Link";
                }

            } else {
                toastMsg = "Please Insert link";
            }
        } else {
            toastMsg = "Please, Check Your Internet Connection!";
        }

        if (toastMsg != null) {
            Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only whether the lookup throws NameNotFoundException matters; GET_ACTIVITIES shapes the
     * returned data, which is discarded.
     */
    public boolean isAllInOneInstalled() {
        try {
            getPackageManager().getPackageInfo(getString(R.string.all_in_one_download_package), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public class InstallAllInOneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showPlayStoreRedirect();
        }
    }

    /**
     * Chosen by onResume only when isAllInOneInstalled is true, so the launch intent is requested
     * for an installed package.
     */
    public class OpenAllInOneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(getPackageManager().getLaunchIntentForPackage(getString(R.string.all_in_one_download_package)));
        }
    }


    /**
     * Shows a start message through c.f.a.a.a.a, stores the link in the app preferences, then
     * starts the asynchronous request.
     */
    public void startProcessing(String videoLink) {
        c.f.a.a.a.a(PasteAndDownloadActivity.this, "TakaTak Video is  Downloading", Toast.LENGTH_SHORT, 0).show();
        // Stored so that the automatic paste on resume skips the link already handled.
        BaseApp.getInstance().getPrefs().putLink(videoLink);
        requestVideoInfo(videoLink);
    }


    /**
     * Builds a feed URL from the link and the current time in milliseconds and logs it. The
     * request actually sent is ProcessUrlApi.processUrl with a fixed endpoint and the raw link.
     * enqueue returns at once, and the answer reaches VideoResponseCallback.
     */
    public void requestVideoInfo(String videoUrl) {

        String feedUrl = "https://mxshorts.mxplay.com/v1/feed?id=" + videoUrl + "&content=r_shortv&cur_time=" + System.currentTimeMillis();

        Log.d("ressss", feedUrl);

        AppClass.retrofit.create(ProcessUrlApi.class)
                .processUrl("https://video-api.example/v1/processUrl", videoUrl)
                .enqueue(new VideoResponseCallback());
    }

    /**
     * A two-button confirmation: OK opens the store page for the companion package and Cancel only
     * closes the dialog.
     */
    public void showPlayStoreRedirect() {
        final AlertDialog playStoreConfirmation = new AlertDialog.Builder(this).create();
        playStoreConfirmation.setTitle(getString(R.string.please_confirm));
        String message = getString(R.string.you_will_be_redirected_togoogle_play_store);
        playStoreConfirmation.setMessage(message);
        playStoreConfirmation.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new PlayStoreRedirectClickListener(playStoreConfirmation));
        playStoreConfirmation.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissDialogClickListener(this, playStoreConfirmation));
        playStoreConfirmation.show();
    }

    /**
     * Keeps the dialog so it can be dismissed after the store intent starts.
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT is added to the VIEW intent.
     */
    public class PlayStoreRedirectClickListener implements DialogInterface.OnClickListener {
        public final AlertDialog dialog;

        public PlayStoreRedirectClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + getString(R.string.all_in_one_download_package)));
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * The activity argument is not kept; clicking only dismisses the stored dialog.
     */
    public class DismissDialogClickListener implements DialogInterface.OnClickListener {
        public final AlertDialog dialog;

        public DismissDialogClickListener(PasteAndDownloadActivity activity, AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            this.dialog.dismiss();
        }
    }

    /**
     * Creates a Videos folder and its .thumb subfolder in public storage under the app name, plus
     * a second folder in the storage root. It then queues the link with DownloadManager without
     * setting a destination on the request. The success message appears when the request is
     * queued, before the download finishes.
     */
    public void saveVideoFile(String videoLink, String videoTitle, boolean toVideosDir) {
        File dir = Environment.getExternalStoragePublicDirectory("/" + getResources().getString(R.string.app_name) + "/Videos/");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }

        File thumbDir = Environment.getExternalStoragePublicDirectory("/" + getResources().getString(R.string.app_name) + "/Videos/" + ".thumb");
        if (!thumbDir.isDirectory()) {
            thumbDir.mkdirs();
        }
        String downloadFileName = String.valueOf(System.currentTimeMillis());
        String sb = String.valueOf(System.currentTimeMillis());
        progressBar.setVisibility(View.VISIBLE);
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TakaTakSaverVideos");
        file.mkdirs();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoLink));
        request.allowScanningByMediaScanner();
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        manager.enqueue(request);
        c.f.a.a.a.a(PasteAndDownloadActivity.this, "Video Downloaded Successfully", Toast.LENGTH_SHORT, 1).show();
    }


}
