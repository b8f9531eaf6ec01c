/*
 * Shows a settings screen whose rows each start an outside action: a feedback email, a store
 * rating page, a share sheet, a privacy link, a demo video, a developer listing or an
 * app-not-working dialog. onCreate inflates the layout, finds the views through initViews, then
 * gives each row a small inner listener, most of which just call a method of the activity that
 * builds an Intent and starts it. Several of these methods try an app-specific URI first and fall
 * back to a web URL when no activity can handle it. After the rows are wired, onCreate builds
 * adView, puts it in its container and loads it at a width taken from the screen.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.e_2;
import c.d.b.a.a.f_2;
import c.d.b.a.a.h_2;

import com.daltevex.videodownloaderfortakatak.R;

public class SettingActivity extends AppCompatActivity
{

    public RelativeLayout progressLayout;
    public boolean adsReady =false;
    public ImageButton backButton;

    public LinearLayout adsLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout policyLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout useDemoLayout;
    public LinearLayout videoDemoLayout;
    public LinearLayout appNotWorkingLayout;
    public LinearLayout otherAppsLayout;

    /**
     * Receives adView in onCreate; adView is created there, given its unit id from resources, and
     * only then loaded by loadBanner.
     */
    public FrameLayout adContainerView;
    public h_2 adView;

    /**
     * Needs adView already created and given its unit id, so onCreate calls this as its last step.
     */
    private void loadBanner() {
        // Create an ad request.
        e_2.a adRequestBuilder = new e_2.a();
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        e_2 adRequest = adRequestBuilder.b();

        // Get the ad size with screen width.
        f_2 adSize = getAdSize();

        adView.setAdSize(adSize);
        adView.a(adRequest);
    }

    // Determine the screen width to use for the ad width.
    private f_2 getAdSize() {
        // getMetrics fills outMetrics in place with the default display's size in pixels and its
        // density.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Turns pixels into density-independent units, for example 1080 px wide at density 2.625
        // gives 411.4, cast down to 411.
        int adWidth = (int) (adWidthPixels / density);
        // The result is what loadBanner passes to setAdSize.
        return f_2.a(this, adWidth);
    }

    /**
     * Looks up the back button and the eight clickable rows; it must run after setContentView,
     * because the ids resolve against that layout, and before onCreate attaches the listeners.
     */
    private void initViews()
    {
        this.backButton = findViewById(R.id.btn_back);

        this.feedbackLayout = findViewById(R.id.layFeedback);
        this.shareAppLayout = findViewById(R.id.layShareApp);
        this.rateUsLayout = findViewById(R.id.layRateUs);
        this.policyLayout = findViewById(R.id.layPolicy);
        this.useDemoLayout = findViewById(R.id.layUseDemo);
        this.videoDemoLayout = findViewById(R.id.layVideoDemo);
        this.appNotWorkingLayout = findViewById(R.id.layAppNotWorking);
        this.otherAppsLayout = findViewById(R.id.layOtherApps);
    }
    /**
     * The dialog cannot be closed by back or outside taps, and it is held only by the tvOk
     * listener, so tapping tvOk is the only way to close it. The transparent window background
     * lets the layout's own shape show in place of the default dialog frame.
     */
    public void showHowToUseDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.lay_howtouse);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.tvOk).setOnClickListener(new DismissHowToUseListener(this, dialog));
        dialog.show();
    }
    /**
     * Same pattern as showHowToUseDialog but with the lay_appnotworking layout; the
     * app-not-working row opens it.
     */
    public void showAppNotWorkingDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.lay_appnotworking);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.tvOk).setOnClickListener(new DismissNotWorkingListener(this, dialog));
        dialog.show();
    }
    public void setupExtras()
    {
    }
    /**
     * Addresses a SEND intent to the toEmail string, with the app name and a version text as
     * subject and an empty body. Any exception is caught and only printed, so a failure leaves the
     * screen as it was.
     */
    public void sendFeedbackEmail()
    {
        try
        {
            Intent localIntent = new Intent("android.intent.action.SEND");
            localIntent.putExtra("android.intent.extra.EMAIL", new String[] { getString(R.string.toEmail) });
            // For an app_name of X the subject reads "X, Version: 1.2.1"; the version is a
            // literal, not read from the package.
            localIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name) + ", Version: 1.2.1");
            localIntent.putExtra("android.intent.extra.TEXT", "");
            localIntent.setType("text/html");
            // Restricts the intent to one package, so the chooser offers only that app.
            localIntent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(localIntent, "Send mail"));
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
    /**
     * Opens the privacyPolicy string as a URI with VIEW; any exception, including having no
     * handler, is swallowed without a message.
     */
    public void openPrivacyPolicy()
    {
        String str = "";
        try
        {
            str = getString(R.string.privacyPolicy);
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
            return;
        }
        catch (Exception localException)
        {
        }
    }
    /**
     * Tries the market: scheme first; if no app handles it, ActivityNotFoundException switches to
     * the web listing for the same package id.
     */
    public void rateApp()
    {
        String appPackageName = getPackageName();
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            return;
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
    /**
     * Shares a plain-text recommendation with the web listing link for this package through the
     * system chooser; exceptions are ignored.
     */
    public void shareApp()
    {
        try
        {
            Intent localIntent = new Intent("android.intent.action.SEND");
            localIntent.setType("text/plain");
            localIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
            // The text is a newline, the sentence, two newlines, the listing URL and two more
            // newlines.
            String str = "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            localIntent.putExtra("android.intent.extra.TEXT", str);
            startActivity(Intent.createChooser(localIntent, "Share"));
            return;
        }
        catch (Exception localException) {}
    }
    public void setupOptional()
    {
    }




    /**
     * The id comes from the demovideo string; the app scheme is tried first, and when nothing
     * handles it the same id goes into a web watch URL.
     */
    public void playDemoVideo(String paramString)
    {
        Intent localIntent1 = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + paramString));
        Intent localIntent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + paramString));
        // Both intents get the same flags, so the fallback behaves like the first try.
        localIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        localIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try
        {
            startActivity(localIntent1);
            return;
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
            startActivity(localIntent2);
        }
    }
    /**
     * Does not call super, so this activity is not finished here; it starts HomeActivity instead.
     * The back button reaches the same path through BackClickListener.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(this, HomeActivity.class));
        // Placed right after startActivity so that the start1/end1 animations replace the default
        // one for that switch.
        overridePendingTransition(R.anim.start1, R.anim.end1);
    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, which is why this line comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_setting);

        // setStatusBarColor exists only from API 21, hence the guard; older devices keep the
        // theme's status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.black));
        }

        initViews();
        this.adsLayout = findViewById(R.id.layAds);
        this.progressLayout = findViewById(R.id.layProgress);

        setupExtras();
        this.backButton.setOnClickListener(new BackClickListener());
        this.feedbackLayout.setOnClickListener(new FeedbackClickListener());
        this.rateUsLayout.setOnClickListener(new RateClickListener());
        this.shareAppLayout.setOnClickListener(new ShareClickListener());
        this.policyLayout.setOnClickListener(new PrivacyClickListener());
        // The use-demo row gets a listener with an empty body, so tapping it does nothing.
        this.useDemoLayout.setOnClickListener(new NoOpClickListener());
        this.appNotWorkingLayout.setOnClickListener(new AppNotWorkingClickListener());
        this.videoDemoLayout.setOnClickListener(new DemoVideoClickListener());
        this.otherAppsLayout.setOnClickListener(new DeveloperClickListener());
        // Any exception from setupOptional is printed and onCreate goes on to the banner setup.
        try
        {
            setupOptional();
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }


        adContainerView = findViewById(R.id.ad_view_container);

        // The view is built in code and added to the container before loadBanner sizes it and
        // starts the load.
        adView = new h_2(this);
        adView.setAdUnitId(getString(R.string.AdmobBanner));
        adContainerView.addView(adView);
        loadBanner();


    }
    /**
     * Inner, non-static listener classes, so each can reach the enclosing activity through
     * SettingActivity.this.
     */
    public class AppNotWorkingClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView)
        {
            SettingActivity.this.showAppNotWorkingDialog();
        }
    }
    public class BackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView)
        {
            SettingActivity.this.onBackPressed();
        }
    }
    public class DeveloperClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView)
        {
            String devID = SettingActivity.this.getString(R.string.devloper_id);
            try
            {
                SettingActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + devID)));
                return;
            }
            catch (ActivityNotFoundException localActivityNotFoundException)
            {
                SettingActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + devID)));
            }
        }
    }
    public class DemoVideoClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView)
        {
            SettingActivity localSettingActivity = SettingActivity.this;
            localSettingActivity.playDemoVideo(localSettingActivity.getString(R.string.demovideo));
        }
    }
    /**
     * Keeps the dialog passed in and closes it when tvOk is tapped.
     */
    public class DismissHowToUseListener implements View.OnClickListener
    {
        public final Dialog dialog;

        public DismissHowToUseListener(SettingActivity activity, Dialog dialog)
        {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View paramView)
        {
            this.dialog.dismiss();
        }
    }
    /**
     * Same as DismissHowToUseListener, used for the app-not-working dialog.
     */
    public class DismissNotWorkingListener implements View.OnClickListener
    {
        public final Dialog dialog;

        public DismissNotWorkingListener(SettingActivity activity, Dialog dialog)
        {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View paramView)
        {
            this.dialog.dismiss();
        }
    }
    public class FeedbackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView)
        {
            SettingActivity.this.sendFeedbackEmail();
        }
    }
    public class NoOpClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView) {}
    }
    public class PrivacyClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView)
        {
            SettingActivity.this.openPrivacyPolicy();
        }
    }
    public class RateClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView)
        {
            SettingActivity.this.rateApp();
        }
    }
    public class ShareClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View paramView)
        {
            SettingActivity.this.shareApp();
        }
    }
}
