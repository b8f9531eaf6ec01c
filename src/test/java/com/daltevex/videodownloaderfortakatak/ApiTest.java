/*
 * Robolectric tests of the app's network layer and two UI helpers. NetworkModal calls and
 * ServiceCall are routed to ApiStubServer, and a Recorder listener captures which callback fired,
 * with what JSON and message. Replies are posted to the main looper, so each network check loops
 * waitFor until a Recorder field is set. The rating notification's text and market link, and the
 * snackbar's colours, are checked as well.
 */
package com.daltevex.videodownloaderfortakatak;

import static com.daltevex.videodownloaderfortakatak.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltevex.videodownloaderfortakatak.activity.SettingActivity;
import com.daltevex.videodownloaderfortakatak.api.AppClass;
import com.daltevex.videodownloaderfortakatak.api.NetworkModal;
import com.daltevex.videodownloaderfortakatak.api.ServiceCall;
import com.daltevex.videodownloaderfortakatak.api.ServiceCallListner;
import com.daltevex.videodownloaderfortakatak.utils.RateNotifier;

import apistub.ApiStubServer;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Keeps only the latest callback's JSON and message. success and failure stay null unless
     * their own callback ran, so asserting the other is null proves which route was taken.
     */
    static class Recorder implements ServiceCallListner {
        JSONObject json;
        String success, failure;

        @Override
        public void onSuccess(JSONObject jsonObject, String message) {
            json = jsonObject;
            success = message;
        }

        @Override
        public void onFailuer(JSONObject jsonObject, String message) {
            json = jsonObject;
            failure = message;
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }
    }

    /**
     * A GET path the server does not serve, used to push ServiceCall down its error branch.
     */
    interface Unserved {
        @GET("unserved")
        Call<ResponseBody> get();
    }

    SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        // Redirects AppClass.retrofit before each test; the activity then serves as the Context
        // passed to the calls.
        pointAppAtStandIn();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void aTrueStatusReachesOnSuccessWithTheFirstResponse() throws Exception {
        Recorder recorder = new Recorder();
        // The server answers these arguments with a true status, so the first video's title
        // arrives through onSuccess.
        NetworkModal.getReadyVideoList(activity, "dance", "Hindi", "", "", "0", recorder);
        assertTrue(waitFor(() -> recorder.success != null));
        assertEquals("Wedding dance", recorder.json.getJSONArray("videos").getJSONObject(0).getString("title"));
        assertNull(recorder.failure);
    }

    @Test
    public void aFalseStatusReachesOnFailuerWithItsMessage() throws Exception {
        Recorder recorder = new Recorder();
        // A null device token draws a false status; its message and the status field reach
        // onFailuer unchanged.
        NetworkModal.updateDeviceToken(activity, "user1", null, "device", "phone", "android", recorder);
        assertTrue(waitFor(() -> recorder.failure != null));
        assertEquals("device_token is required", recorder.failure);
        assertEquals("false", recorder.json.getString("status"));
        assertNull(recorder.success);
    }

    @Test
    public void anErrorStatusOrALostConnectionReachesOnFailuer() throws Exception {
        Recorder recorder = new Recorder();
        // An error response is reported as the generic something_went_wrong string rather than the
        // server's body.
        new ServiceCall(activity, AppClass.retrofit.create(Unserved.class).get(), recorder);
        assertTrue(waitFor(() -> recorder.failure != null));
        assertEquals(app().getString(R.string.something_went_wrong_pls_try_later), recorder.failure);

        // A new server is started and stopped at once, so its port refuses connections. The saved
        // server is restored in finally, and the next setUp points Retrofit back at it.
        ApiStubServer live = server;
        try {
            server = new ApiStubServer();
            server.stop();
            pointAppAtStandIn();
            Recorder down = new Recorder();
            NetworkModal.getLanguage(activity, down);
            assertTrue(waitFor(() -> down.failure != null));
            // With no response at all there is no JSON, only a failure message.
            assertNull(down.json);
        } finally {
            server = live;
        }
    }

    @Test
    public void withoutNetworkItToastsAndFailsWithNoJson() {
        // With no active network the request fails before any call is made: a toast, then
        // onFailuer with the nonetwork string and no JSON, all without waiting.
        offline();
        Recorder recorder = new Recorder();
        NetworkModal.getLanguage(activity, recorder);
        assertEquals("Check your network connection", toast());
        assertNull(recorder.json);
        assertEquals(app().getString(R.string.nonetwork), recorder.failure);
    }

    @Test
    public void ratingNotificationOpensTheMarketPage() {
        new RateNotifier(app()).showRatingNotification("Enjoying the app?");
        // RateNotifier posts under id 100; its content intent must carry a market details URI for
        // this package.
        Notification notification = DownloadTaskTest.notifications().getNotification(100);
        assertEquals("Enjoying the app?", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("market://details?id=" + app().getPackageName(),
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void snackbarShowsTheTextInWhiteOnTheAccent() {
        AppClass.snackBarView.snackBarShow(activity, "Saved");
        idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        assertEquals("Saved", text.getText().toString());
        assertEquals(ContextCompat.getColor(activity, android.R.color.white), text.getCurrentTextColor());
        // The text view sits two levels below the snackbar's root, whose background is a
        // ColorDrawable in colorAccent.
        View bar = (View) text.getParent().getParent();
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), ((ColorDrawable) bar.getBackground()).getColor());
    }
}
