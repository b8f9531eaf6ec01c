/*
 * Runs the app the way a launcher would and reports what it shows, without asserting anything. It
 * opens the launcher activity, then keeps opening each screen of this package that the current one
 * starts, until none comes within about a second, and prints the visible texts of each. With the
 * share property set, it opens the paste screen with that link, presses Download, prints each new
 * toast for five seconds and follows any screens that come after. Last, it draws the final screen
 * into target/screen.png; the native graphics mode is what lets that drawing produce real pixels.
 */
package com.daltevex.videodownloaderfortakatak;

import static com.daltevex.videodownloaderfortakatak.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltevex.videodownloaderfortakatak.activity.PasteAndDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, with Robolectric as the host: mvn test -Dtest=StartApp, and
 * -Dshare=LINK to share a link into the download screen and press Download.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        pointAppAtStandIn();
        Activity screen = show(StartupTest.launcherIntent());
        Intent next;
        // Follows a chain such as splash then home, so screen ends as the last one opened.
        while ((next = nextScreen()) != null) {
            screen = show(next);
        }
        String share = System.getProperty("share");
        // An empty property counts as no share.
        if (share != null && !share.isEmpty()) {
            PasteAndDownloadActivity paste = (PasteAndDownloadActivity) show(
                    new Intent(app(), PasteAndDownloadActivity.class).putExtra("EXTRA-SHARE-URL", share));
            // Counting first means only toasts raised after the click are printed. If two arrive
            // within one 20 ms pass, only the latest text is printed.
            int shown = ShadowToast.shownToastCount();
            paste.downloadButton.performClick();
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                idle();
                if (ShadowToast.shownToastCount() > shown) {
                    shown = ShadowToast.shownToastCount();
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            while ((next = nextScreen()) != null) {
                screen = show(next);
            }
        }
        // A fresh layout pass gives the decor view its size before the bitmap is made, and
        // createBitmap throws when the width or height is 0.
        screen.getWindow().getDecorView().requestLayout();
        idle();
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    /** The next screen of this app that was started, once the main looper has run. */
    private static Intent nextScreen() throws InterruptedException {
        // Makes up to 50 passes, each running the looper and then sleeping 20 ms, about a second
        // in all. Each pass drains every started intent and keeps the last one aimed at a
        // component of this package. Intents without a component, such as store links, or aimed at
        // another package are dropped.
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            Intent started;
            while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && app().getPackageName().equals(started.getComponent().getPackageName())) {
                    next = started;
                }
            }
            Thread.sleep(20);
        }
        return next;
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume until it is visible, and idle
        // runs what those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + type.getSimpleName() + texts);
        return activity;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // whole; empty TextViews add nothing to the text.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
