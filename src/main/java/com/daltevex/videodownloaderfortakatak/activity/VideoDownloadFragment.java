/*
 * Builds the home-screen fragment that sends the user on to the paste-and-download, settings or
 * saved-files screen. On create it requests a native ad into a placeholder when the network is
 * available, and wires the link card, download image, settings and downloads rows to showAdd
 * through the shared int click. When online, showAdd shows a progress dialog and starts a
 * one-second Timer whose ticks are posted to the main thread. The ticks poll adLoaded, which the
 * listener set in showAdd writes, until an ad is ready or eight ticks have run. The auto-save
 * switch starts or stops the Clipboard service and stores the "Auto" preference, and the static
 * Handler resyncs the switch from that preference.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import b.v.z;

import c.c.a;
import c.d.b.a.a.l;
import c.d.b.a.a.r;
import c.d.b.a.a.s;
import c.d.b.a.a.u.b_2;
import c.d.b.a.a.u.c_2;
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
import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.api.NetworkConnectivity;
import com.daltevex.videodownloaderfortakatak.service.Clipboard;
import com.daltevex.videodownloaderfortakatak.utils.BaseApp;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoDownloadFragment extends Fragment {

    /**
     * Being static, one handler is shared by every instance: each onCreateView replaces it and
     * onDestroy sets it to null, so anything sending to it must check for null first.
     */
    public static Handler autoSaveHandler;
    public ProgressDialog dialog;
    public CardView linkCard;
    public ImageView openRikRokButton;
    public LinearLayout linearLayout;
    public FrameLayout frameLayout;
    public ImageButton imgshare;
    public LinearLayout moreApps, settings, downloads;
    public SwitchCompat autoSaveSwitch;
    /**
     * Written as true only by onAdLoaded in the listener set in showAdd, and reset to false by
     * every path that acts on it or gives up.
     */
    public boolean adLoaded;
    /**
     * Doubles as a flag: null means no wait is in progress, which onAdFailedToLoad relies on to
     * tell whether the timeout path has already run.
     */
    public Timer timer;
    /**
     * Reset to 0 by each startTimerbrowse call and raised by one per posted tick.
     */
    public int tickCount = 0;
    public Handler handler;
    public NetworkConnectivity connectionDetector;
    public l mInterstitialAd;
    /**
     * Chooses the target screen: 1 opens PasteAndDownloadActivity, 2 SettingActivity and 3
     * SavedFiles; any other value makes each navigation switch return without opening anything.
     */
    public int click = 1;

    /**
     * Registers each asset view of the inflated layout with adView, fills the headline, body and
     * button text and the icon, then uses either the media view or the image view, and finally
     * sets the ad on adView.
     */
    private void populateAppInstallAdView(c.d.b.a.a.u.f_2 nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        r videoController = nativeAppInstallAd.h();

        // The registered callback only calls the superclass onVideoEnd, so video end adds no
        // behaviour here.
        videoController.b(new r.a() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        adView.setPriceView(adView.findViewById(R.id.appinstall_price));

        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

        adView.setStoreView(adView.findViewById(R.id.appinstall_store));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.c());
        // The cast requires the ad object to be a j3; the icon drawable is read from its c.b_4
        // field, and the same cast is used again below for the image list.
        Drawable icon = ((j3) nativeAppInstallAd).c.b_4;
        ((ImageView) adView.getIconView()).setImageDrawable(icon);
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mImageView = adView.findViewById(R.id.appinstall_image);

        // Exactly one of the two views stays visible: when videoController.a() is true the
        // MediaView is registered and the image is GONE, otherwise the ImageView is registered and
        // the MediaView is GONE.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            mImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mImageView);
            mediaView.setVisibility(View.GONE);

            List<b_2.b_3> images = ((j3) nativeAppInstallAd).b_4;
            // Only the first image is shown; with an empty list the ImageView stays registered but
            // has no drawable.
            if (images.size() > 0) {
                mImageView.setImageDrawable(((v2) images.get(0)).b_4);
            }
        }

        // A null price, store or rating hides its view with INVISIBLE rather than GONE, so the
        // view keeps its space and the rest of the layout does not move.
        if (nativeAppInstallAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.e());
        }

        if (nativeAppInstallAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.g());
        }

        if (nativeAppInstallAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Runs only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Uses the same pattern for the content layout, with no media branch: the first image, if any,
     * fills the image view, and a null logo hides the logo view.
     */
    private void populateContentAdView(c.d.b.a.a.u.g_2 nativeContentAd, NativeContentAdView adView) {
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

        // Further images in the list are ignored; with an empty list the image view keeps whatever
        // the layout gives it.
        List<b_2.b_3> images = ((n3) nativeContentAd).b_4;

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(((v2) images.get(0)).b_4);
        }


        v2 logoImage = ((n3) nativeContentAd).c;


        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.b_4);
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Builds one loader for the requested formats and sends a single request; each loaded ad
     * replaces the placeholder's contents. onCreateView calls it with (true, false), so only the
     * app-install listener is registered there.
     */
    private void refreshNativeAd(boolean requestAppInstall, boolean requestContent) {

        // With both flags false nothing is built, and a toast explains why.
        if (!requestAppInstall && !requestContent) {
            Toast.makeText(getContext(), "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Context context = getContext();
        String adUnitId = getResources().getString(R.string.AdmobNative);
        a.f(context, "context cannot be null");
        bl2 clientFactory = ml2.j.b;
        db adapterCreator = new db();
        c.d.b.a.a.d_2 adLoader = null;
        // All listeners and options are added to loaderBuilder before J3 builds the loader; each
        // step that throws RemoteException is passed to z.I2 with a message, and the steps after
        // it still run.
        xl2 loaderBuilder = (xl2) new hl2(clientFactory, context, adUnitId, adapterCreator).b(context, false);


        if (requestAppInstall) {
            c.d.b.a.a.u.f_2.a appInstallListener = new c.d.b.a.a.u.f_2.a() {
                @Override
                public void onAppInstallAdLoaded(c.d.b.a.a.u.f_2 appInstallAd) {

                    NativeAppInstallAdView adView = (NativeAppInstallAdView)
                            getLayoutInflater().inflate(R.layout.ad_app_install, null);

                    populateAppInstallAdView(appInstallAd, adView);
                    // Clearing first keeps a single ad in the placeholder, so a later load
                    // replaces the earlier one instead of stacking below it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            };
            try {
                loaderBuilder.s4(new f5(appInstallListener));
            } catch (RemoteException e) {
                z.I2("Failed to add app install ad listener", e);
            }
        }

        if (requestContent) {
            c.d.b.a.a.u.g_2.a contentListener = new c.d.b.a.a.u.g_2.a() {
                @Override
                public void onContentAdLoaded(c.d.b.a.a.u.g_2 contentAd) {

                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.ad_content, null);
                    populateContentAdView(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            };
            try {
                loaderBuilder.F2(new e5(contentListener));
            } catch (RemoteException e) {
                z.I2("Failed to add content ad listener", e);
            }
        }

        // The value goes on the builder's a field before s is built, and the built s is then
        // placed in the options builder's e field before a() builds the options.
        s.a videoOptionsBuilder = new s.a();
        videoOptionsBuilder.a = true;
        s videoOptions = new s(videoOptionsBuilder, null);
        c_2.a adOptionsBuilder = new c_2.a();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();
        try {
            loaderBuilder.V2(new l2(adOptions));
        } catch (RemoteException e) {
            z.I2("Failed to specify native ad options", e);
        }


        // Failure is ignored, so the placeholder keeps whatever it already shows.
        c.d.b.a.a.c_2 adListener = new c.d.b.a.a.c_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };
        try {
            loaderBuilder.c2(new ik2(adListener));
        } catch (RemoteException e) {
            z.I2("Failed to set AdListener.", e);
        }
        try {
            adLoader = new c.d.b.a.a.d_2(context, loaderBuilder.J3());
        } catch (RemoteException e) {
            z.E2("Failed to build AdLoader.", e);
        }


        // One request per call, with no retry if it fails.
        adLoader.a(new c.d.b.a.a.e_2.a().b());

    }


    /**
     * Reads ApplicationInfo.enabled with no extra flags; a package that is not installed prints
     * the stack trace and yields false, the same result as a disabled one.
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (info != null) {

                return info.enabled;

            } else {

                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only tests that the package manager knows the package; a disabled app still returns true
     * here.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checking installation before the enabled state gives a missing app and a disabled app
     * different toasts, and only an installed, enabled app is launched, through its launch intent.
     */
    public static void openAppOrShowStatus(Context context, String appName, String packageName) {

        if (!isAppInstalled(context, packageName)) {
            Toast.makeText(context, appName + " is not installed.", Toast.LENGTH_SHORT).show();
        } else {

            if (isAppEnabled(context, packageName)) {

                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            } else {
                Toast.makeText(context, appName + " is not enabled.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initAutoSaveHandler() {
        // The Handler binds to the looper of the calling thread, here the main thread from
        // onCreateView, and replaces any handler already in the static field.
        autoSaveHandler = new Handler(new AutoSaveHandlerCallback());

    }

    /**
     * When online, it shows the dialog and starts the timer before requesting the ad, so timer is
     * already set when any ad callback looks at it. When offline, it opens the target screen at
     * once.
     */
    private void showAdd() {


        if (connectionDetector.isNetworkAvailable()) {
            startTimerbrowse();


            z.J(getContext(),getString(R.string.AdmobAppID));
            mInterstitialAd = new l(getContext());
            mInterstitialAd.c(getString(R.string.AdmobInterstitial_Trending));
            // Load ads into Interstitial Ads
            mInterstitialAd.a(new c.d.b.a.a.e_2.a().b());

            // Prepare an Interstitial Ad Listener
            mInterstitialAd.b(new c.d.b.a.a.c_2() {
                @Override
                public void onAdLoaded() {
                    // Only raises the flag; the next timer tick, at most about a second later,
                    // acts on it.
                    adLoaded = true;
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                    // The closed ad leads to the chosen screen. The host activity is finished
                    // after starting it, and overridePendingTransition is called right after so
                    // R.anim.start and R.anim.end apply to this switch.
                    adLoaded = false;
                    Intent intent = null;
                    // A click value outside 1 to 3 returns here and leaves the current activity
                    // open.
                    switch (click) {
                        case 1:
                            intent = new Intent(getContext(), PasteAndDownloadActivity.class);
                            break;
                        case 2:
                            intent = new Intent(getContext(), SettingActivity.class);
                            break;
                        case 3:
                            intent = new Intent(getContext(), SavedFiles.class);
                            break;
                        default:
                            return;
                    }
                    // Every navigation path in this class puts the same "heelloo" extra on the
                    // intent.
                    intent.putExtra("heelloo", "heelloo");
                    getActivity().startActivity(intent);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.start, R.anim.end);
                }
                @Override
                public void onAdLeftApplication() {
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // With no timer left, the timeout has already opened the chosen screen.
                    if (timer == null) {
                        return;
                    }
                    // On failure the listener tears down the dialog and timer itself and opens the
                    // screen at once, instead of waiting for the timeout tick.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                    timer.cancel();
                    timer = null;
                    adLoaded = false;
                    Intent intent = null;
                    switch (click) {
                        case 1:
                            intent = new Intent(getContext(), PasteAndDownloadActivity.class);
                            break;
                        case 2:
                            intent = new Intent(getContext(), SettingActivity.class);
                            break;
                        case 3:
                            intent = new Intent(getContext(), SavedFiles.class);
                            break;
                        default:
                            return;
                    }

                    intent.putExtra("heelloo", "heelloo");
                    getActivity().startActivity(intent);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.start, R.anim.end);
                }

            });




        } else {
            // Offline there is no dialog, timer or ad request.
            Intent intent = null;
            switch (click) {
                case 1:
                    intent = new Intent(getContext(), PasteAndDownloadActivity.class);
                    break;
                case 2:
                    intent = new Intent(getContext(), SettingActivity.class);
                    break;
                case 3:
                    intent = new Intent(getContext(), SavedFiles.class);
                    break;
                default:
                    return;
            }

            intent.putExtra("heelloo", "heelloo");
            getActivity().startActivity(intent);
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.start, R.anim.end);
        }
    }

    private void startTimerbrowse() {
        // The last two arguments are false, so the dialog is not indeterminate and cannot be
        // cancelled by the user; only a tick or onAdFailedToLoad dismisses it.
        dialog = ProgressDialog.show(getContext(), null, "please wait...", false, false);
        timer = new Timer();
        tickCount = 0;
        // Created on the main thread by the click path, so every runnable posted from the Timer
        // thread runs on the main thread.
        handler = new Handler();
        timer.schedule(new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        // Runs on the main thread through handler, so tickCount, adLoaded and the
                        // dialog are only touched there, not on the Timer thread.
                        tickCount++;
                        // adLoaded is set by onAdLoaded in showAdd; the first tick that sees it
                        // stops the timer and dialog before showing the ad, so the ad is shown at
                        // most once per timer.
                        if (adLoaded) {
                            // Runnables already posted can still run after timer.cancel(), because
                            // cancelling does not clear the handler queue, so timer may already be
                            // null here.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.cancel();
                            }
                            adLoaded = false;
                            // After teardown, e() is called on mInterstitialAd, and navigation
                            // then waits for onAdClosed.
                            mInterstitialAd.e();


                        } else if (tickCount > 7) {
                            // Not on a tick that showed the ad; its onAdClosed opens the screen.
                            // Runs on about the eighth tick, so with ticks 1000 ms apart the user
                            // waits roughly 8 seconds for the interstitial before the fallback
                            // screen opens.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.cancel();
                            }
                            adLoaded = false;
                            // Same target choice as the other paths: click 1 opens
                            // PasteAndDownloadActivity, 2 SettingActivity, 3 SavedFiles, and
                            // anything else returns.
                            Intent intent = null;
                            switch (click) {
                                case 1:
                                    intent = new Intent(getContext(), PasteAndDownloadActivity.class);
                                    break;
                                case 2:
                                    intent = new Intent(getContext(), SettingActivity.class);
                                    break;
                                case 3:
                                    intent = new Intent(getContext(), SavedFiles.class);
                                    break;
                                default:
                                    return;
                            }
                            intent.putExtra("heelloo", "heelloo");
                            getActivity().startActivity(intent);
                            getActivity().finish();
                            getActivity().overridePendingTransition(R.anim.start, R.anim.end);
                        }
                    }
                });
            }
        }, 0, 1000);
    }


    /**
     * Walks the running processes and asks ActivityManager to kill the background processes of
     * each package in every matching process. Any exception, such as a null activity, is caught
     * and printed, so callers never see a failure.
     */
    public void killBackgroundProcesses() {
        try {
            ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfo = am.getRunningAppProcesses();
            if (procInfo != null) {
                for (int i = 0; i < procInfo.size(); i++) {
                    ActivityManager.RunningAppProcessInfo process = procInfo.get(i);

                    String[] pkgList = process.pkgList;

                    // Processes whose name starts with "com.sec" are always skipped, whatever
                    // their importance.
                    if (process.processName.startsWith("com.sec")) {
                        continue;
                    } else if (process.importance > 150 || process.processName.contains("google")) {
                        for (int j = 0; j < pkgList.length; j++) {
                            am.killBackgroundProcesses(pkgList[j]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Finds the views, requests a native ad only when online, then attaches listeners;
        // initAutoSaveHandler runs before the switch is wired.
        View view = inflater.inflate(R.layout.frag_video_download, container, false);
        linkCard = view.findViewById(R.id.cardLinkDownload);
        openRikRokButton = view.findViewById(R.id.btnOpenRikRok);
        frameLayout = view.findViewById(R.id.fl_adplaceholder1);


        connectionDetector = new NetworkConnectivity(getContext());
        if (connectionDetector.isNetworkAvailable()) {
            refreshNativeAd(true, false);
        }


        autoSaveSwitch = view.findViewById(R.id.switchAutoSave);


        moreApps = view.findViewById(R.id.moreapps);
        settings = view.findViewById(R.id.settings);
        downloads = view.findViewById(R.id.downloads);


        // Tries the market: URI first; if no activity can handle it, opens the store's web page
        // for the same developer id.
        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String devID = getActivity().getString(R.string.devloper_id);
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:" + devID)));
                } catch (ActivityNotFoundException anfe) {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=" + devID)));
                }
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // click must be set before showAdd, because every navigation path reads it later.
                click=2;

                showAdd();
            }
        });
        downloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click=3;
                showAdd();
            }
        });

        initAutoSaveHandler();

        linkCard.setOnClickListener(new CardDownloadClickListener());
        view.findViewById(R.id.imgDownload).setOnClickListener(new ImageDownloadClickListener());
        openRikRokButton.setOnClickListener(new OpenAppClickListener());

        // Unchecking happens before the listener is attached, so this reset neither stops the
        // service nor writes the "Auto" preference.
        autoSaveSwitch.setChecked(false);
        autoSaveSwitch.setOnCheckedChangeListener(new AutoSaveToggleListener());
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping pending messages and clearing the static field stops later messages from
        // reaching a destroyed fragment, and ends the static reference to this fragment through
        // the callback.
        if (autoSaveHandler != null) {
            autoSaveHandler.removeCallbacksAndMessages(null);
            autoSaveHandler = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public class OpenAppClickListener implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            // Both the display name used in toasts and the package to launch come from string
            // resources.
            openAppOrShowStatus(getActivity(), getString(R.string.open_app_name), getString(R.string.open_app_package_name));
        }
    }

    /**
     * Sends the user to PasteAndDownloadActivity through showAdd, the same as the download image.
     */
    public class CardDownloadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            click=1;

            showAdd();
        }
    }

    public class ImageDownloadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            click=1;
            showAdd();
        }
    }

    /**
     * Handles only what == 200 and sets the switch from the "Auto" preference. setChecked calls
     * AutoSaveToggleListener only when the checked state actually changes, so a switch already in
     * place triggers nothing. Returning false lets the Handler's own handleMessage run as well.
     */
    public class AutoSaveHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 200) {
                if (BaseApp.getInstance().getPrefs().getBoolean("Auto")) {
                    autoSaveSwitch.setChecked(true);
                } else {
                    autoSaveSwitch.setChecked(false);
                    // Called after unchecking, so it runs even when the switch was already off and
                    // the toggle listener did not fire.
                    killBackgroundProcesses();
                }
            }
            return false;
        }
    }

    public class AutoSaveToggleListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Starts or stops the Clipboard service to match the switch and keeps the "Auto"
         * preference in step, so AutoSaveHandlerCallback can restore the state later.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isEnabled) {

            // on Android 10 and above the user is told the feature is not supported
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isEnabled) {
                Toast.makeText(getActivity(), R.string.feature_not_supported_after_a10, Toast.LENGTH_SHORT).show();
                // This branch starts the service both as a foreground service and as a plain
                // service before marking the preference true.
                getContext().startForegroundService(new Intent(getActivity(), Clipboard.class));
                getContext().startService(new Intent(getActivity(), Clipboard.class));
                // The switch is already checked when this listener runs, so this call causes no
                // second callback.
                autoSaveSwitch.setChecked(true);
                BaseApp.getInstance().getPrefs().setBoolean("Auto", true);
                return;
            }

            if (isEnabled) {
                // we will check which any below android api versions services will be call by below code
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getContext().startForegroundService(new Intent(getActivity(), Clipboard.class));
                } else {
                    getContext().startService(new Intent(getActivity(), Clipboard.class));
                }
                autoSaveSwitch.setChecked(true);
                BaseApp.getInstance().getPrefs().setBoolean("Auto", true);
                System.out.println("Service is started in togglr button");
                Toast.makeText(getActivity(), getString(R.string.download_auto), Toast.LENGTH_SHORT).show();
            } else {
                // The preference is cleared before the service is stopped, then background
                // processes are killed.
                BaseApp.getInstance().getPrefs().setBoolean("Auto", false);
                getContext().stopService(new Intent(getActivity(), Clipboard.class));
                killBackgroundProcesses();
                System.out.println("Service is stopped in togglr button");
                Toast.makeText(getActivity(), getString(R.string.auto_download_stopped), Toast.LENGTH_SHORT).show();
            }


        }
    }
}
