/*
 * Robolectric tests of automatic downloading from the clipboard. The home screen's autoSaveSwitch
 * starts or stops the Clipboard service and flips the "Auto" preference. The service hands copied
 * links that match to the download path, and UrlDownloader enqueues each video URL once per
 * instance. Requests go to ApiStubServer. Results are read from the shadow DownloadManager's
 * request count and from getFileName, which counts enqueued files.
 */
package com.daltevex.videodownloaderfortakatak;

import static com.daltevex.videodownloaderfortakatak.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.daltevex.videodownloaderfortakatak.activity.DownloadReceiver;
import com.daltevex.videodownloaderfortakatak.activity.HomeActivity;
import com.daltevex.videodownloaderfortakatak.activity.VideoDownloadFragment;
import com.daltevex.videodownloaderfortakatak.service.Clipboard;
import com.daltevex.videodownloaderfortakatak.utils.AppPreferences;
import com.daltevex.videodownloaderfortakatak.utils.BaseApp;
import com.daltevex.videodownloaderfortakatak.utils.UrlDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AutoDownloadTest {

    @Before
    public void setUp() throws Exception {
        pointAppAtStandIn();
    }

    /**
     * Builds a HomeActivity through StartupTest and takes the fragment in fragmentHomeContain.
     */
    static VideoDownloadFragment homeFragment() {
        HomeActivity home = StartupTest.home();
        return (VideoDownloadFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentHomeContain);
    }

    /**
     * Pops the next stopped or started service intent from the application's shadow, so each call
     * consumes one entry. It returns null when none is queued.
     */
    static String nextService(boolean stopped) {
        Intent intent = stopped ? shadowOf(BaseApp.getInstance()).getNextStoppedService() : shadowOf(BaseApp.getInstance()).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void switchStartsAndStopsTheClipboardServiceAndMessage200MirrorsAuto() {
        AppPreferences prefs = BaseApp.getInstance().getPrefs();
        VideoDownloadFragment fragment = homeFragment();
        fragment.autoSaveSwitch.performClick();
        // The first click starts Clipboard, stores Auto as true and toasts
        // feature_not_supported_after_a10.
        assertEquals(Clipboard.class.getName(), nextService(false));
        assertTrue(prefs.getBoolean("Auto"));
        assertEquals(app().getString(R.string.feature_not_supported_after_a10), toast());

        fragment.autoSaveSwitch.performClick();
        assertEquals(Clipboard.class.getName(), nextService(true));
        assertFalse(prefs.getBoolean("Auto"));
        assertEquals(app().getString(R.string.auto_download_stopped), toast());

        // Message 200 on autoSaveHandler sets the switch from the Auto preference; idle lets the
        // handler run.
        prefs.setBoolean("Auto", true);
        VideoDownloadFragment.autoSaveHandler.sendEmptyMessage(200);
        idle();
        assertTrue(fragment.autoSaveSwitch.isChecked());
    }

    @Test
    public void aCopiedMatchingLinkIsDownloadedAndOtherClipsAreIgnored() throws Exception {
        // Creating the service puts it in the foreground with a notification whose first action is
        // Stop.
        ServiceController<Clipboard> controller = Robolectric.buildService(Clipboard.class).create();
        Clipboard service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Stop", notification.actions[0].title.toString());

        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        // The non-matching host is copied first and must not cause a request. The second clip has
        // text around its link, which is still picked out, so the count ends at exactly 1.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.example.com/video/ignored"));
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "Look: https://www.mxtakatak.com/video/copied15"));
        assertTrue(waitFor(() -> DownloadScreenTest.downloads().getRequestCount() == 1));
        // The server maps the video id to /files/<id>.mp4, and that URL reaches DownloadManager.
        // The receiver screen opens and the file counter goes from 0 to 1.
        assertEquals(server.baseUrl() + "/files/copied15.mp4", shadowOf(DownloadScreenTest.downloads().getRequest(0)).getUri().toString());
        assertEquals(DownloadReceiver.class.getName(), startedClass());
        assertEquals(1, BaseApp.getInstance().getPrefs().getFileName());

        // After destroy, a clipboard change must trigger nothing. A separate UrlDownloader gives a
        // request to wait for; the extra sleep and idle leave room for any late clipboard request,
        // so the count must stay at 2: the first download plus this one.
        controller.destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.mxtakatak.com/video/afterstop"));
        new UrlDownloader(app()).processUrl("https://www.mxtakatak.com/video/witness");
        assertTrue(waitFor(() -> DownloadScreenTest.downloads().getRequestCount() >= 2));
        Thread.sleep(300);
        idle();
        assertEquals(2, DownloadScreenTest.downloads().getRequestCount());
    }

    @Test
    public void theSameLinkTwiceInOneUrlDownloaderIsEnqueuedOnceAndALinkWithNoVideoToasts() throws Exception {
        UrlDownloader downloader = new UrlDownloader(app());
        downloader.processUrl("https://www.mxtakatak.com/video/twice");
        assertTrue(waitFor(() -> DownloadScreenTest.downloads().getRequestCount() == 1));
        downloader.processUrl("https://www.mxtakatak.com/video/twice");
        assertTrue(waitFor(() -> "The Video is Already Downloaded".equals(toast())));
        assertEquals(1, DownloadScreenTest.downloads().getRequestCount());
        assertEquals(1, BaseApp.getInstance().getPrefs().getFileName());

        downloader.processUrl("https://www.mxtakatak.com/");
        assertTrue(waitFor(() -> app().getString(R.string.something_went_wrong_pls_try_later).equals(toast())));
        assertEquals(1, DownloadScreenTest.downloads().getRequestCount());
    }

    @Test
    public void stopFromTheNotificationTurnsAutoOffStopsTheServiceAndTheSwitch() throws Exception {
        VideoDownloadFragment fragment = homeFragment();
        fragment.autoSaveSwitch.performClick();
        // Drains the start entry so the later nextService(true) sees only the stop.
        nextService(false);
        Clipboard service = Robolectric.buildService(Clipboard.class).create().get();
        // Fires the Stop action's PendingIntent as a tap would. idle runs what it triggers, which
        // must clear Auto, stop the service and uncheck the switch on the fragment that is still
        // open.
        shadowOf(service).getLastForegroundNotification().actions[0].actionIntent.send();
        idle();
        assertFalse(BaseApp.getInstance().getPrefs().getBoolean("Auto"));
        assertEquals(Clipboard.class.getName(), nextService(true));
        assertFalse(fragment.autoSaveSwitch.isChecked());
    }
}
