/*
 * Runs the home screen: a toolbar with rate and share buttons, a fragment container that starts on
 * VideoDownloadFragment, a bottom navigation bar and a bottom sheet kept out of sight. On creation
 * it checks the storage-write permission and requests it when missing. The dashboard and settings
 * tabs and the back button each start a wait with a progress dialog and a one-second timer, and
 * set up mInterstitialAd with callbacks. The ad's callbacks and the timer ticks share timer,
 * dialog, handler, adLoaded and click, and whichever ends the wait first decides the next step.
 * The tabs lead on to SavedFiles or SettingActivity, and back leads to an exit confirmation.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import b.v.z;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.l;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.api.NetworkConnectivity;
import com.daltevex.videodownloaderfortakatak.service.Clipboard;
import com.daltevex.videodownloaderfortakatak.utils.BaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    public ImageButton rateButton;
    public ImageButton shareButton;
    public NetworkConnectivity connectionDetector;

    public BottomNavigationView bottomNavigation;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Replaced by a new instance each time showAdd or onBackPressed starts a wait; a tick calls
     * its e() once adLoaded is set.
     */
    public l mInterstitialAd;

    /**
     * Progress dialog shown while a wait runs; the ticks and the ad callbacks cancel it when the
     * wait ends.
     */
    public ProgressDialog dialog = null;
    /**
     * Created fresh by each wait on the main thread, where its posted ticks run; onDestroy drops
     * whatever ticks it still holds.
     */
    public Handler handler;
    /**
     * Non-null only while a wait runs; every way a wait ends sets it back to null, which is how
     * the failure callbacks tell that the timeout has already acted.
     */
    public Timer timer = null;
    /**
     * Reset to 0 when a wait starts and raised once per tick; the wait gives up when it passes 7.
     */
    public int tickCount = 0;

    /**
     * Set by onAdLoaded and read by the next tick; cleared whenever a wait ends or the ad closes.
     */
    public boolean adLoaded;

    public FileViewerFragment myDownloadFragment = new FileViewerFragment();

    /**
     * Chooses where the tab wait leads: 1 opens SavedFiles and 2 opens SettingActivity. Any other
     * value matches no case, so the wait ends without leaving.
     */
    public int click = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        connectionDetector = new NetworkConnectivity(HomeActivity.this);

        // setStatusBarColor exists from API 21 only, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        bindViews();
        // When the permission is missing, checkStoragePermission starts the request and returns
        // false; the user's answer then arrives in onRequestPermissionsResult.
        if (checkStoragePermission()) {
            onPermissionGranted ();
        }
        // bindViews above must have set rateButton and shareButton, or these calls would hit null.
        rateButton.setOnClickListener(new RateClickListener());
        shareButton.setOnClickListener(new ShareClickListener());

        bottomNavigation.setOnNavigationItemSelectedListener(this);

        replaceFragment(new VideoDownloadFragment());
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Collapsed with a peek height of 0, the sheet shows nothing until it is expanded.
        bottomSheetBehavior.setPeekHeight(0);

        // replace all existing bottom sheet callbacks with ours
        SheetStateCallback sheetStateCallback = new SheetStateCallback(this);
        bottomSheetBehavior.setBottomSheetCallback(sheetStateCallback);

    }

    /**
     * Permission-refused dialog: the negative button closes the activity, and RE-TRY dismisses it
     * and asks again through checkRunTimePermission.
     */
    private void alertView( ) {
        new AlertDialog.Builder(this)
                .setTitle("Permission Denied")

                .setInverseBackgroundForced(true)
                .setMessage("Without those permission the app is unable to save your profile. App needs to save profile image in your external storage and also need to get profile image from camera or external storage." +
                        "Are you sure you want to deny this permission?")
                .setNegativeButton("I'M SURE & EXIT", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setPositiveButton("RE-TRY", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
             dialog.dismiss();
                checkRunTimePermission();
            }
        }).show();
    }


    /**
     * Asks for the permission under request code 11111. Below API 23 permissions are granted at
     * install time, so nothing is asked there.
     */
    private void checkRunTimePermission(){
        String[] permissionArrays = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // request the permission from the user
            requestPermissions(permissionArrays, 11111);
        }

    }

    /**
     * Returns true only when every listed permission is already granted. Otherwise it requests
     * just the missing ones under code 1240, which onRequestPermissionsResult matches, and returns
     * false without waiting for the answer.
     */
    public boolean checkStoragePermission() {
        String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for (int i = 0; i < requiredPermissions.length; i++) {
            String permission = requiredPermissions[i];
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1240);
            return false;
        }
        return true;
    }

    private void onPermissionGranted () {
    }

    /**
     * Looks up the views this activity uses later; rateButton, shareButton and bottomNavigation
     * must be set here before onCreate attaches their listeners.
     */
    private void bindViews() {
        TextView txt_title= findViewById(R.id.txt_title);
        rateButton = findViewById(R.id.btnRateUs);
        ImageButton addButton = findViewById(R.id.btn_add);
        shareButton = findViewById(R.id.btn_share);
        FrameLayout frame_layout = findViewById(R.id.fragmentHomeContain);
        bottomNavigation = findViewById(R.id.navBottomMenu);

    }

    /**
     * Leads from the dashboard or settings tab to the screen chosen by click. With a network it
     * starts the wait and sets up mInterstitialAd with callbacks, and whichever of the timeout, a
     * failure or the ad closing comes first opens that screen. Without a network the screen opens
     * at once.
     */
    private void showAdd() {
        if (connectionDetector.isNetworkAvailable()) {
            // The wait starts before the ad is set up, so the dialog is already showing and the
            // eight-tick limit counts from this point.
            startTimerbrowse();
            z.J(this,
                    getString(R.string.AdmobAppID));
            mInterstitialAd = new l(this);
            mInterstitialAd.c(getString(R.string.AdmobInterstitial_Trending));
            mInterstitialAd.a(new e_2.a().b());
            mInterstitialAd.b(new c_2() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    adLoaded = true;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // With no timer left, the timeout has already opened the chosen screen.
                    if (timer == null)
                        return;
                    // A failure ends the wait the same way the timeout does: the dialog goes, the
                    // timer stops, then the chosen screen opens.
                    if (dialog != null && dialog.isShowing())
                        dialog.cancel();
                    timer.cancel();
                    timer = null;
                    adLoaded = false;
                    // Case 1 opens SavedFiles and case 2 opens SettingActivity; each passes the
                    // same extra, finishes this activity and plays the start/end transition.
                    switch (click){
                        case 1:
                            Intent savedd = new Intent(HomeActivity.this, SavedFiles.class);
                            savedd.putExtra("heelloo","heelloo");
                            startActivity(savedd);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            break;
                        case 2:
                            Intent settings = new Intent(HomeActivity.this, SettingActivity.class);
                            settings.putExtra("heelloo","heelloo");
                            startActivity(settings);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            break;
                    }
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Once the ad is closed, the user goes on to the screen chosen by click, just
                    // as after a failure or a timeout.
                    adLoaded = false;
                    switch (click){
                        case 1:
                            Intent savedd = new Intent(HomeActivity.this, SavedFiles.class);
                            savedd.putExtra("heelloo","heelloo");
                            startActivity(savedd);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            break;
                        case 2:
                            Intent settings = new Intent(HomeActivity.this, SettingActivity.class);
                            settings.putExtra("heelloo","heelloo");
                            startActivity(settings);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            break;
                    }

                }
            });
        } else {
            // No network: there is no ad and no wait, so the chosen screen opens at once.
            switch (click){
                case 1:
                    Intent savedd = new Intent(HomeActivity.this, SavedFiles.class);
                    savedd.putExtra("heelloo","heelloo");
                    startActivity(savedd);
                    finish();
                    overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                case 2:
                    Intent settings = new Intent(HomeActivity.this, SettingActivity.class);
                    settings.putExtra("heelloo","heelloo");
                    startActivity(settings);
                    finish();
                    overridePendingTransition(R.anim.start, R.anim.end);
                    break;
            }
        }
    }
    /**
     * Exit-path timer: it polls once a second on the main thread. It shows the ad as soon as it
     * has loaded, or gives up after 8 ticks and opens the exit dialog.
     */
    private void startTimerEnd() {
        // Not cancelable by the user, so only a tick or an ad callback can close it.
        dialog= ProgressDialog.show(this,null,"please wait...",false,false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();
        // A delay of 0 and a period of 1000 ms make the first tick run at once. The eighth tick,
        // where tickCount becomes 8 and passes 7, comes about seven seconds in.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so each tick is posted to the handler.
                // That handler was created on the main thread, where views and dialogs may be
                // touched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tickCount++;
                        if (adLoaded) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            if (dialog != null && dialog.isShowing())
                                dialog.cancel();
                            // adLoaded is reset before the ad is shown, so a tick that is already
                            // queued cannot show the ad again.
                            adLoaded = false;
                            mInterstitialAd.e();
                        } else if (tickCount > 7) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            if (dialog != null && dialog.isShowing())
                                dialog.cancel();
                            adLoaded = false;
                            showExitDialog();
                        }
                    }
                });
            }
        }, 0, 1000);
    }
    /**
     * Same one-second wait as startTimerEnd, used by showAdd for the tabs. On timeout it opens the
     * screen chosen by click instead of the exit dialog.
     */
    private void startTimerbrowse() {
        dialog= ProgressDialog.show(this,null,"please wait...",false,false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tickCount++;
                        if (adLoaded) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            if (dialog != null && dialog.isShowing())
                                dialog.cancel();
                            adLoaded = false;
                            mInterstitialAd.e();
                        } else if (tickCount > 7) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            if (dialog != null && dialog.isShowing())
                                dialog.cancel();
                            adLoaded = false;
                            // Same choice as in the ad callbacks: 1 opens SavedFiles, 2 opens
                            // SettingActivity, and each finishes this activity.
                            switch (click){
                                case 1:
                                    Intent savedd = new Intent(HomeActivity.this, SavedFiles.class);
                                    savedd.putExtra("heelloo","heelloo");
                                    startActivity(savedd);
                                    finish();
                                    overridePendingTransition(R.anim.start, R.anim.end);
                                    break;
                                case 2:
                                    Intent settings = new Intent(HomeActivity.this, SettingActivity.class);
                                    settings.putExtra("heelloo","heelloo");
                                    startActivity(settings);
                                    finish();
                                    overridePendingTransition(R.anim.start, R.anim.end);
                                    break;
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }
    //Rate App
    public void rateApp() {
        // Tries the store app's market: link first. When no app handles it, startActivity throws
        // ActivityNotFoundException and the web page for the same package is opened instead.
        final String appPackageName = this.getPackageName();

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    //Share App
    public void shareApp() {
        // Builds a plain-text share of the app name and store link and lets the user pick the
        // target through a chooser. Any exception here is caught and ignored.
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            String shareBody = "\nLet me recommend you this application\n\n";
            shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share"));
        } catch (Exception e) {

        }
    }
    /**
     * Only logs each state change of the bottom sheet; the activity passed to the constructor is
     * not kept.
     */
    public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

        public SheetStateCallback(HomeActivity activity) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_COLLAPSED:
                    Log.d("TAG", "State Collapsed");
                    break;
                case BottomSheetBehavior.STATE_DRAGGING:
                    Log.d("TAG", "State Dragging");

                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    Log.d("TAG", "State Expanded");
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                    Log.d("TAG", "State Hidden");
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    Log.d("TAG", "State Settling");
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    }
    /**
     * Builds, shows and returns an alert with the given texts and listeners. The show flag sets
     * only whether back or an outside tap may dismiss it.
     */
    public AlertDialog showDialog(
            String title, String msg, String pButton, DialogInterface.OnClickListener pListener,
            String nButton, DialogInterface.OnClickListener nListener,
            boolean show) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        builder.setCancelable(show);
        builder.setMessage(msg);
        builder.setPositiveButton(pButton, pListener);
        builder.setNegativeButton(nButton, nListener);

        AlertDialog dialog = builder.create();

        dialog.show();
        return dialog;


    }
    /**
     * Code 1250 returns from the app-settings screen opened by AppSettingsListener, so the
     * permission is checked again. Results for code 111 are only logged by result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1250) {
            if (checkStoragePermission()) {
                onPermissionGranted ();
            }

        }
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                Log.e("Update", "Update Success " + resultCode);
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("Update", "Update flow failed! Result code: " + resultCode);
            } else if (resultCode == 1) {
                Log.e("Update", "In App Update Failed! Result code: " + resultCode);
            }
        }

    }
    /**
     * Back does not leave at once. With a network it runs the exit wait and sets up
     * mInterstitialAd, and the exit dialog follows from the timeout, a failure or the ad closing.
     * Without one the dialog opens at once.
     */
    @Override
    public void onBackPressed() {
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            // The wait starts before the ad is set up, so the dialog is showing while the ad is
            // prepared.
            startTimerEnd();
            z.J(this,
                    getString(R.string.AdmobAppID));
            mInterstitialAd = new l(this);
            mInterstitialAd.c(getString(R.string.AdmobInterstitial_ExitAdd));
            mInterstitialAd.a(new e_2.a().b());
            mInterstitialAd.b(new c_2() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    adLoaded = true;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // With no timer left, the timeout has already opened the exit dialog.
                    if (timer == null)
                        return;
                    // Ends the wait the same way the timeout does, then offers the exit dialog.
                    if (dialog != null && dialog.isShowing())
                        dialog.cancel();
                    timer.cancel();
                    timer = null;
                    adLoaded = false;
                    showExitDialog();
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    adLoaded = false;
                    showExitDialog();

                }
            });
        } else {
            showExitDialog();
        }
    }

    /**
     * Yes sends the user to the device home screen and finishes this activity; No only closes the
     * dialog and stays.
     */
    private void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setMessage("Are you sure, want to exit?");
        DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        };

        DialogInterface.OnClickListener nothanks = new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            } };



        builder.setPositiveButton("Yes", okClickListener);
        builder.setNegativeButton("No", nothanks);
        // The first create() builds a dialog that is thrown away; only the second one is shown.
        builder.create();
        builder.create().show();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaving the home screen turns the "Auto" preference off and stops the Clipboard service.
        BaseApp.getInstance().getPrefs().setBoolean("Auto", false);
        stopService(new Intent(this, Clipboard.class));

        // The ad wait's timer, its posted ticks and its dialog end with the activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();


    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the home container's fragment; returns false only when fragment is null.
     */
    private boolean replaceFragment (Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHomeContain, fragment).commit();
        return true;
    }

    /**
     * Home swaps in a new VideoDownloadFragment and returns true, so that tab shows as selected.
     * Dashboard and settings set click and call showAdd, then return replaceFragment(null), which
     * is false. That keeps the bar's previous selection and leaves the container unchanged, and
     * any other item also returns false.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                return replaceFragment(new VideoDownloadFragment());
            case R.id.navigation_dashboard:
                click = 1;
                showAdd();
                break;
            case R.id.navigationSetting:
                click = 2;
                showAdd();
                break;
        }
        return replaceFragment(null);
    }

    //Delegate Clicks
    public class RateClickListener implements View.OnClickListener {

        /**
         * Forwards the rate button's tap to rateApp.
         */
        @Override
        public void onClick(View v) {
            rateApp();
        }
    }

    //Delegate Clicks
    public class ShareClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Forwards the share button's tap to shareApp.
            shareApp();
        }
    }

    /**
     * Closes the dialog and asks again for any permission still missing, through
     * checkStoragePermission.
     */
    public class RetryPermissionListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            checkStoragePermission();
        }
    }

    //Delegate Clicks
    public class AppSettingsListener implements DialogInterface.OnClickListener {

        /**
         * Opens this app's system settings page; its result comes back to onActivityResult with
         * code 1250, which checks the permission again.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 1250);
        }
    }

    //Delegate Clicks
    public class CloseAppListener implements DialogInterface.OnClickListener {

        /**
         * Closes the dialog and finishes this activity.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    }

    public class FinishAppListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * Handles only the 1240 request made by checkStoragePermission. result counts the denied
     * entries, so onPermissionGranted runs only when none is denied. An empty grantResults, as
     * when the request is interrupted, also counts as zero denials.
     */
    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1240) {
            Map<String, Integer> perms = new HashMap<>();
            int result = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms.put(permissions[i], grantResults[i]);
                    result += 1;
                }
            }
            if (result == 0) {
                onPermissionGranted ();
            }
        }
    }

}
