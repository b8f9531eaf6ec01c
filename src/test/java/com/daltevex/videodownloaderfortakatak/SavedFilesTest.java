/*
 * Robolectric tests of three things: the saved-files list, which reads the download folder and
 * follows deletions made outside the app; the snackbar action that leads to that list; and
 * DownloadReceiver showing the link it is given.
 */
package com.daltevex.videodownloaderfortakatak;

import static com.daltevex.videodownloaderfortakatak.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevex.videodownloaderfortakatak.activity.DownloadReceiver;
import com.daltevex.videodownloaderfortakatak.activity.PasteAndDownloadActivity;
import com.daltevex.videodownloaderfortakatak.activity.SavedFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {

    @Test
    public void savedFilesListsTheDownloadFolderAndDropsAFileDeletedOutside() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Video Downloader For Takatak");
        // mkdirs must return true, so the folder must not exist yet. Both files are made before
        // the activity starts, so its first scan finds them.
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "Takatak Video0.mp4").createNewFile());
        assertTrue(new File(folder, "Takatak Video1.mp4").createNewFile());

        SavedFiles saved = Robolectric.buildActivity(SavedFiles.class).setup().get();
        RecyclerView list = saved.findViewById(R.id.recyclerView);
        // RecyclerView makes its child views only during layout, so it is measured and laid out at
        // 1080 by 1920 before the first child is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Takatak Video"));

        assertTrue(new File(folder, "Takatak Video0.mp4").delete());
        // The activity picks up the deletion on its own but not at once, so the count is polled
        // until it falls to 1.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
    }

    @Test
    public void snackbarViewActionOpensSavedFiles() {
        PasteAndDownloadActivity screen = Robolectric.buildActivity(PasteAndDownloadActivity.class).setup().get();
        screen.showDownloadCompleteSnackbar();
        // idle lets the snackbar appear, so that its action view exists under the Material
        // library's snackbar_action id.
        idle();
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(SavedFiles.class.getName(), startedClass());
    }

    @Test
    public void downloadReceiverShowsTheLinkBeingDownloaded() {
        Intent intent = new Intent(app(), DownloadReceiver.class).putExtra("urldown", "http://127.0.0.1/files/clip.mp4");
        DownloadReceiver receiver = Robolectric.buildActivity(DownloadReceiver.class, intent).setup().get();
        assertEquals("http://127.0.0.1/files/clip.mp4", ((TextView) receiver.findViewById(R.id.tvDownloadUrl)).getText().toString());
    }
}
