/*
 * Robolectric tests of the paste-and-download screen and of the home buttons that lead to it or to
 * other apps. A link reaches linkInput by paste, by a delayed paste on resume, or by a share
 * extra. downloadButton posts the link to ApiStubServer; the returned video URL is enqueued in the
 * shadow DownloadManager and passed to DownloadReceiver. Installed apps are simulated with install
 * and onlyWebIsHandled, and results are read from toasts, started intents and dialogs.
 */
package com.daltevex.videodownloaderfortakatak;

import static com.daltevex.videodownloaderfortakatak.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltevex.videodownloaderfortakatak.activity.DownloadReceiver;
import com.daltevex.videodownloaderfortakatak.activity.HomeActivity;
import com.daltevex.videodownloaderfortakatak.activity.PasteAndDownloadActivity;
import com.daltevex.videodownloaderfortakatak.utils.AppPreferences;
import com.daltevex.videodownloaderfortakatak.utils.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DownloadScreenTest {

    @Before
    public void setUp() throws Exception {
        pointAppAtStandIn();
    }

    /**
     * The screen is fully set up (created, started, resumed and visible), so its resume-time work
     * is already scheduled.
     */
    static PasteAndDownloadActivity pasteScreen() {
        return Robolectric.buildActivity(PasteAndDownloadActivity.class).setup().get();
    }

    static void copy(String text) {
        app().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /**
     * The shadow records each enqueued request for inspection rather than downloading anything.
     */
    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** An app installed under the package, with a launcher screen unless it is disabled. */
    static void install(String packageName, boolean enabled) {
        // The enabled flag lives on applicationInfo; the test expects a disabled install to give
        // the "not enabled" toast rather than "not installed".
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(app().getPackageManager()).installPackage(info);
        // A MAIN/LAUNCHER filter on a ".Main" activity gives the package a launch intent to
        // resolve.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void homeCardAndDownloadImageOpenThePasteScreenAfterTheAdStep() {
        HomeActivity home = StartupTest.home();
        // The click passes through an ad step first, so nothing has started until the main looper
        // idles.
        home.findViewById(R.id.cardLinkDownload).performClick();
        assertNull(startedClass());
        idle();
        assertEquals(PasteAndDownloadActivity.class.getName(), startedClass());

        home = StartupTest.home();
        home.findViewById(R.id.imgDownload).performClick();
        idle();
        assertEquals(PasteAndDownloadActivity.class.getName(), startedClass());
    }

    @Test
    public void openButtonsToastWhenTheVideoAppIsMissingOrDisabledAndLaunchItOtherwise() {
        String videoApp = app().getString(R.string.open_app_package_name);
        HomeActivity home = StartupTest.home();
        // With the video app absent, the home button and the paste screen's btnOpen give the same
        // toast.
        home.findViewById(R.id.btnOpenRikRok).performClick();
        assertEquals("Takatak is not installed.", toast());
        pasteScreen().findViewById(R.id.btnOpen).performClick();
        assertEquals("Takatak is not installed.", toast());

        install(videoApp, false);
        home.findViewById(R.id.btnOpenRikRok).performClick();
        assertEquals("Takatak is not enabled.", toast());

        install(videoApp, true);
        home.findViewById(R.id.btnOpenRikRok).performClick();
        // Once the package is enabled, the click starts an activity in it.
        assertEquals(videoApp, shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void moreAppsOpensTheDeveloperSearchWithAWebFallback() {
        HomeActivity home = StartupTest.home();
        home.findViewById(R.id.moreapps).performClick();
        // The first try uses a market search URI. After onlyWebIsHandled nothing resolves market
        // URIs, so the paste screen falls back to a web store URL. Started intents share one
        // queue, so reading it through home also sees the paste screen's intent.
        assertEquals("market://search?q=pub:Daltevex", shadowOf(home).getNextStartedActivity().getDataString());
        onlyWebIsHandled();
        pasteScreen().findViewById(R.id.moreapps).performClick();
        assertEquals("http://play.google.com/store/apps/developer?id=Daltevex", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void pasteTakesTheFirstMatchingUrlAndIgnoresOtherClips() {
        PasteAndDownloadActivity screen = pasteScreen();
        // Two matching links in one clip: only the first goes into the field.
        copy("see https://www.mxtakatak.com/video/first and https://www.mxtakatak.com/video/second");
        screen.findViewById(R.id.imgBtnPaste).performClick();
        assertEquals("https://www.mxtakatak.com/video/first", screen.linkInput.getText().toString());

        // A clip with no matching link leaves the field as it was rather than clearing it.
        copy("https://www.example.com/video/other");
        screen.findViewById(R.id.imgBtnPaste).performClick();
        assertEquals("https://www.mxtakatak.com/video/first", screen.linkInput.getText().toString());
    }

    @Test
    public void resumePastesAfterHalfASecondButSkipsTheLastHandledLink() {
        copy("https://www.mxtakatak.com/video/resumed");
        PasteAndDownloadActivity screen = pasteScreen();
        // Nothing is pasted right after resume; after 500 ms of looper time the clipboard link
        // appears.
        assertEquals("", screen.linkInput.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("https://www.mxtakatak.com/video/resumed", screen.linkInput.getText().toString());

        // Once putLink records this link as handled, a new screen skips pasting it and the field
        // stays empty.
        BaseApp.getInstance().getPrefs().putLink("https://www.mxtakatak.com/video/resumed");
        screen = pasteScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", screen.linkInput.getText().toString());
    }

    @Test
    public void aSharedLinkFillsTheField() {
        Intent share = new Intent(app(), PasteAndDownloadActivity.class).putExtra("EXTRA-SHARE-URL", "https://www.mxtakatak.com/video/shared");
        ActivityController<PasteAndDownloadActivity> controller = Robolectric.buildActivity(PasteAndDownloadActivity.class, share).setup();
        assertEquals("https://www.mxtakatak.com/video/shared", controller.get().linkInput.getText().toString());

        // newIntent delivers a second share to the running screen, and the text around it is
        // trimmed down to the first link.
        controller.newIntent(new Intent().putExtra("EXTRA-SHARE-URL", "Watch this https://www.mxtakatak.com/video/again now"));
        assertEquals("https://www.mxtakatak.com/video/again", controller.get().linkInput.getText().toString());
    }

    @Test
    public void downloadPostsTheLinkAndEnqueuesTheReturnedVideoOnce() throws Exception {
        AppPreferences prefs = BaseApp.getInstance().getPrefs();
        PasteAndDownloadActivity screen = pasteScreen();
        screen.linkInput.setText("https://www.mxtakatak.com/video/clip12");
        // idle runs the click's posted work, which shows the Downloading toast. The network reply
        // comes later, hence the waitFor on the request count.
        screen.downloadButton.performClick();
        idle();
        assertEquals("TakaTak Video is  Downloading", toast());
        assertTrue(waitFor(() -> downloads().getRequestCount() == 1));

        String videoUrl = server.baseUrl() + "/files/clip12.mp4";
        DownloadManager.Request request = downloads().getRequest(0);
        assertEquals(videoUrl, shadowOf(request).getUri().toString());
        // The file goes to the public Downloads folder and is named with the counter before it is
        // incremented: 0 here, after which the counter reads 1.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Takatak Video0.mp4").getPath(),
                shadowOf(request).getDestination().getPath());
        assertEquals(1, prefs.getFileName());
        // The started DownloadReceiver gets the video URL under "urldown".
        Intent receiver = shadowOf(screen).getNextStartedActivity();
        assertEquals(DownloadReceiver.class.getName(), receiver.getComponent().getClassName());
        assertEquals(videoUrl, receiver.getStringExtra("urldown"));

        // A second click with the same link counts as already downloaded: a toast, and neither the
        // request count nor the counter moves.
        screen.downloadButton.performClick();
        assertTrue(waitFor(() -> "The Video is Already Downloaded".equals(toast())));
        assertEquals(1, downloads().getRequestCount());
        assertEquals(1, prefs.getFileName());
    }

    @Test
    public void downloadRefusesWithoutNetworkAnEmptyFieldOrAForeignLink() {
        PasteAndDownloadActivity screen = pasteScreen();
        // Checks run in order: the empty field first, then a link from another host, each needing
        // idle for its toast. The offline check uses a valid link, and its toast appears without
        // idling.
        screen.downloadButton.performClick();
        idle();
        assertEquals("Please Insert link", toast());

        screen.linkInput.setText("https://www.example.com/video/foreign");
        screen.downloadButton.performClick();
        idle();
        assertEquals("Please Insert Valid Link", toast());

        offline();
        screen.linkInput.setText("https://www.mxtakatak.com/video/offline");
        screen.downloadButton.performClick();
        assertEquals("Please, Check Your Internet Connection!", toast());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void anApiErrorClosesTheDialogAndEnqueuesNothing() throws Exception {
        PasteAndDownloadActivity screen = pasteScreen();
        // The dialog is shown by hand so the test can see startProcessing close it. A link with no
        // video id gets an API error, and nothing is enqueued.
        screen.loadingDialog.show();
        screen.startProcessing("https://www.mxtakatak.com/");
        assertTrue(waitFor(() -> !screen.loadingDialog.isShowing()));
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void allInOneButtonOpensTheAppOrConfirmsTheStorePage() {
        String allInOne = app().getString(R.string.all_in_one_download_package);
        PasteAndDownloadActivity screen = pasteScreen();
        // Without the all-in-one package installed, the button offers installation and, when
        // clicked, a confirmation dialog.
        assertEquals(app().getString(R.string.install_all_in_one_downloader), screen.openAllInOneButton.getText().toString());
        screen.openAllInOneButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.you_will_be_redirected_togoogle_play_store),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the dialog without navigating; the positive one opens the
        // store details page and dismisses it as well.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        screen.openAllInOneButton.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + allInOne, shadowOf(screen).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // After install, a new screen labels the button "open", and a click launches the package
        // directly.
        install(allInOne, true);
        screen = pasteScreen();
        assertEquals(app().getString(R.string.open_all_in_one_downloader), screen.openAllInOneButton.getText().toString());
        screen.openAllInOneButton.performClick();
        assertEquals(allInOne, shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
    }
}
