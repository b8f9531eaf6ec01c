/*
 * Robolectric tests that follow a DownloadTask from construction, through its enqueue into the
 * shadow DownloadManager and a progress callback, to the completion broadcast and the saved-file
 * row. They also check the Room database's singleton and its DAOs directly. Notification 100
 * carries progress and is replaced by 101 on completion. The static AppDatabase.instance is shared
 * by every test in the process, so it is reset before each one. Every database read or write runs
 * on a short-lived worker thread that is joined before the test goes on.
 */
package com.daltevex.videodownloaderfortakatak;

import static com.daltevex.videodownloaderfortakatak.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import com.daltevex.videodownloaderfortakatak.activity.Progress;
import com.daltevex.videodownloaderfortakatak.activity.SavedFiles;
import com.daltevex.videodownloaderfortakatak.database.AppDatabase;
import com.daltevex.videodownloaderfortakatak.database.entity.SoundItem;
import com.daltevex.videodownloaderfortakatak.database.entity.VideoItem;
import com.daltevex.videodownloaderfortakatak.utils.DownloadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Before
    public void freshDatabase() {
        // Without this reset a later test would get the database object left by an earlier one,
        // since getInstance keeps returning the stored instance.
        AppDatabase.instance = null;
    }

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The rows of a table, first column joined to the second, read off the main thread as Room asks. */
    static List<String> rows(String table, String column) throws InterruptedException {
        // The worker thread fills this list, and the join in offMainThread ends that thread before
        // the list is returned, so the caller sees every row.
        List<String> rows = new ArrayList<>();
        offMainThread(() -> {
            // The table and column are pasted into the SQL, so they must be real identifiers. Each
            // entry reads id, colon, value, as in "1:/saved/a.mp4", and the cursor is closed on
            // every path.
            try (Cursor cursor = AppDatabase.getInstance(app()).query("SELECT id, " + column + " FROM " + table, null)) {
                while (cursor.moveToNext()) {
                    rows.add(cursor.getInt(0) + ":" + cursor.getString(1));
                }
            }
        });
        return rows;
    }

    /**
     * Blocks until the work ends. An exception thrown inside the work stays on that thread,
     * because join does not rethrow it.
     */
    static void offMainThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    @Test
    public void taskEnqueuesTheVideoShowsProgressAndRecordsTheFinishedFile() throws Exception {
        // The constructor alone posts notification 100 titled with the given name, before execute
        // runs. True picks the Videos folder; false picks the Sound folder, as in the next test.
        DownloadTask task = new DownloadTask(app(), "http://127.0.0.1/files/clip19.mp4", "Clip 19", true);
        Notification started = notifications().getNotification(100);
        assertEquals("Clip 19", started.extras.getString(Notification.EXTRA_TITLE));

        // get() waits for the background step, and idle then runs what that step posted to the
        // main looper, such as the toast.
        task.execute().get();
        idle();
        assertEquals("Downloading Start", toast());
        File videos = Environment.getExternalStoragePublicDirectory("/Video Downloader For Takatak/Videos/");
        assertTrue(new File(videos, ".thumb").isDirectory());
        assertEquals(1, DownloadScreenTest.downloads().getRequestCount());
        DownloadManager.Request request = DownloadScreenTest.downloads().getRequest(0);
        assertEquals(new File(videos, task.fileName).getPath(), shadowOf(request).getDestination().getPath());

        Progress progress = new Progress();
        // 512 of 2048 bytes gives 512 * 100 / 2048 = 25, which must appear both as the progress
        // value and in the title.
        progress.currentBytes = 512;
        progress.totalBytes = 2048;
        task.new ProgressListener().onProgress(progress);
        Notification updated = notifications().getNotification(100);
        assertEquals(25, updated.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("Downloading....25 %", updated.extras.getString(Notification.EXTRA_TITLE));

        // Id 0 is the id this test gives the single request enqueued above, and the broadcast ends
        // that download as the system would.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idle();
        Notification completed = notifications().getNotification(101);
        assertEquals("Download Completed", completed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SavedFiles.class.getName(), shadowOf(completed.contentIntent).getSavedIntent().getComponent().getClassName());
        // Completion cancels the progress notification and posts 101, whose tap opens SavedFiles.
        assertNull(notifications().getNotification(100));
        String expected = new File(videos, task.fileName).getPath();
        // The row is written asynchronously after the broadcast, so the test polls until C1575b
        // holds exactly one row ending in the full saved path.
        assertTrue(waitFor(() -> {
            try {
                List<String> saved = rows("C1575b", "video_share_url");
                return saved.size() == 1 && saved.get(0).endsWith(":" + expected);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void aSoundTaskEnqueuesIntoTheSoundFolder() throws Exception {
        DownloadTask task = new DownloadTask(app(), "http://127.0.0.1/files/tune.mp3", "Tune", false);
        task.execute().get();
        idle();
        assertEquals(1, DownloadScreenTest.downloads().getRequestCount());
        File sound = Environment.getExternalStoragePublicDirectory("/Video Downloader For Takatak/Sound/");
        assertEquals(new File(sound, task.fileName).getPath(), shadowOf(DownloadScreenTest.downloads().getRequest(0)).getDestination().getPath());
    }

    @Test
    public void databaseIsOneInstanceAndItsDaosWriteTheirTables() throws Exception {
        AppDatabase database = AppDatabase.getInstance(app());
        assertSame(database, AppDatabase.getInstance(app()));

        VideoItem video = new VideoItem();
        video.setVideoShareUrl("/saved/a.mp4");
        offMainThread(() -> database.videoItemDao().insert(video));
        List<String> videos = rows("C1575b", "video_share_url");
        assertEquals(1, videos.size());
        assertTrue(videos.get(0).endsWith(":/saved/a.mp4"));

        // The DAO delete needs the stored id, so it is copied from the row read back, for example
        // 1 from "1:/saved/a.mp4". After the delete the table must be empty.
        video.id = Integer.parseInt(videos.get(0).split(":")[0]);
        offMainThread(() -> database.videoItemDao().delete(video));
        assertTrue(rows("C1575b", "video_share_url").isEmpty());

        SoundItem sound = new SoundItem();
        sound.setSoundShareUrl("/saved/a.mp3");
        offMainThread(() -> database.soundItemDao().insert(sound));
        // Sounds go to their own table, C1574a, under a sound_share_url column.
        assertEquals(1, rows("C1574a", "sound_share_url").size());
    }
}
