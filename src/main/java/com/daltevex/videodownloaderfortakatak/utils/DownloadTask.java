/*
 * Downloads one video or sound file in the background and records it once it has finished. The
 * constructor posts notification 100 with the given title. execute runs startDownload off the main
 * thread, which names the files from the current time, creates the folders under a public
 * directory named after the app, enqueues the request and registers a DownloadCompleteReceiver for
 * that download id. When the receiver matches its id, CompletionListener rebuilds the paths from
 * the task's fileName and thumbName fields, saves a database row, requests a media scan and swaps
 * notification 100 for 101. Because those name fields are shared, each task should serve a single
 * download.
 */
package com.daltevex.videodownloaderfortakatak.utils;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.activity.DownloadError;
import com.daltevex.videodownloaderfortakatak.activity.OnDownloadStatusListener;
import com.daltevex.videodownloaderfortakatak.activity.OnProgressListener;
import com.daltevex.videodownloaderfortakatak.activity.Progress;
import com.daltevex.videodownloaderfortakatak.activity.SavedFiles;
import com.daltevex.videodownloaderfortakatak.activity.OnDownloadListener;
import com.daltevex.videodownloaderfortakatak.database.AppDatabase;
import com.daltevex.videodownloaderfortakatak.database.entity.SoundItem;
import com.daltevex.videodownloaderfortakatak.database.entity.VideoItem;

import java.io.File;

/**
 * Background task that prepares timestamped file names and folders and enqueues a video or sound with
 * DownloadManager; listener classes update notification 100 and record finished files.
 */
public class DownloadTask extends AsyncTask<Void, Integer, Void> {
    /**
     * The builder made in the constructor is reused by ProgressListener, so progress updates
     * replace notification 100 instead of stacking new ones.
     */
    public Notification notification = null;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;

    /**
     * Posts the "completed" notification as id 101, which opens SavedFiles. It uses a local
     * builder, so the progress builder in the field is left untouched. The NEW_TASK flag is needed
     * because context may not be an Activity.
     */
    public void showNotification(String title, String message) {

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));

        Intent intent = new Intent(context, SavedFiles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setContentIntent(pIntent);
        notificationBuilder.setFullScreenIntent(pIntent, true);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager_ = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        notificationManager_.notify(101, notificationBuilder.build());
    }

    public class ProgressListener implements OnProgressListener {

        @Override
        public void onProgress(final Progress progress) {
            // Multiplying by 100L before dividing keeps the percentage exact in long arithmetic;
            // for example, 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
            // Dividing first would give 0 until the download finished.
            int per = (int) ((progress.currentBytes * 100L) / progress.totalBytes);

            Log.e("per-->>", per + "____");
            notificationBuilder.setProgress(100, per, false);
            notificationBuilder.setContentTitle("Downloading...." + per + " %");
            notification = notificationBuilder.build();
            notificationManager.notify(100, notification);
            Log.e("persantage-->>", progress.currentBytes + "____");
        }
    }

    /**
     * The video flag chooses between a VideoItem and a SoundItem and between the Videos and Sound
     * folders. The file names come from the outer task's fields, which startDownload sets.
     */
    public class CompletionListener implements OnDownloadStatusListener {
        public final Context context;
        public final boolean video;

        public CompletionListener(Context context, boolean video) {
            this.context = context;
            this.video = video;
        }

        /**
         * Runs on its own thread so the database insert stays off the thread that delivers the
         * completion broadcast. filePath and thumbPath are assigned before that thread starts, so
         * it sees their values.
         */
        public class SaveRecordTask implements Runnable {
            @Override
            public void run() {
                if (video) {
                    VideoItem videoItem = new VideoItem();
                    videoItem.setVideoShareUrl(filePath);
                    videoItem.setVideoThumbUrl(thumbPath);
                    AppDatabase.getInstance(context).videoItemDao().insert(videoItem);
                } else {
                    SoundItem soundItem = new SoundItem();
                    soundItem.setSoundShareUrl(filePath);
                    AppDatabase.getInstance(context).soundItemDao().insert(soundItem);

                }
            }
        }

        @Override
        public void onComplete() {
            String path = "/" + context.getResources().getString(R.string.app_name) + "/";
            if (video) {
                // This is the same folder and name given as the request destination. For example,
                // a fileName of VIDEO_1234.mp4 resolves to the public "/<app name>/" directory
                // plus /Videos/VIDEO_1234.mp4.
                filePath = new File(Environment.getExternalStoragePublicDirectory(path) + "/Videos/" + fileName) + "";
                // thumbName begins with "/", and File collapses the doubled separator this
                // produces.
                thumbPath = new File(Environment.getExternalStoragePublicDirectory(path) + "/Videos/.thumb/" + thumbName) + "";
            } else {
                filePath = new File(Environment.getExternalStoragePublicDirectory(path) + "/Sound/" + fileName) + "";

            }
            Thread thread = new Thread(new SaveRecordTask());
            thread.start();
            File file = new File(filePath + "");
            // The scan adds the file to the media store so gallery apps can list it; the older
            // scan broadcast below is sent for the same file as well.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, new ScanListener(this));
            Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            i.setData(Uri.fromFile(file));
            context.sendBroadcast(i);

            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
            // Notification 100 is cancelled before 101 is posted, so only the completed notice
            // remains.
            notificationManager.cancel(100);
            showNotification("Download Completed", "Click to open");

        }

        @Override
        public void onError(DownloadError error) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }

        public class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
            public ScanListener(CompletionListener completionListener) {
            }

            @Override
            public void onScanCompleted(String s, Uri uri) {
            }
        }
    }

    /**
     * Hands the enqueued download to its CompletionListener once DownloadManager reports it
     * complete.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        public final long downloadId;
        public final CompletionListener completionListener;

        public DownloadCompleteReceiver(long downloadId, CompletionListener completionListener) {
            this.downloadId = downloadId;
            this.completionListener = completionListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each enqueued download has its own receiver, so completion broadcasts for other ids
            // are ignored here.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                // Unregistering before onComplete means each receiver handles at most one
                // completion.
                context.unregisterReceiver(this);
                completionListener.onComplete();
            }
        }
    }

    public class EmptyDownloadListener implements OnDownloadListener {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailed() {
        }
    }

    public class ResumeCallback {
        public void onStartOrResume() {
        }
    }

    public class PauseCallback {
        public PauseCallback(DownloadTask downloadTask) {
        }

        public void onPause() {
        }
    }

    public class CancelCallback {
        public void onCancel() {
        }
    }

    /**
     * url, title and video are set by the constructor. The file names and paths are set later by
     * startDownload and onComplete and read by the inner listener classes.
     */
    public Context context;
    public String url, title;
    public boolean video;
    public String fileName;
    public String thumbName;
    public String filePath;
    public String thumbPath;

    /**
     * Posts notification 100 right away, before execute is called. RateNotifier also uses id 100,
     * so whichever posts later replaces the other.
     */
    public DownloadTask(Context context, String url, String title, boolean video) {
        this.context = context;
        this.url = url;
        this.video = video;
        this.title = title;
        String channelId = context.getString(R.string.default_notification_channel_id);
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(title);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(100, notificationBuilder.build());
    }


    @Override
    public Void doInBackground(Void... voids) {
        startDownload(context, url, title, video);
        return null;
    }


    public void startDownload(Context context, String url, String title, boolean video) {
        fileName = "" + System.currentTimeMillis();
        // Video names overwrite this with fileName, so a video and its thumbnail share one
        // timestamp. For example, 1234 gives VIDEO_1234.mp4 and /IMG_1234.jpg, while sound gives
        // MP3_1234.mp3.
        thumbName = "" + System.currentTimeMillis();
        if (video) {
            File file = Environment.getExternalStoragePublicDirectory("/" + context.getResources().getString(R.string.app_name) + "/Videos/");
            if (!file.isDirectory()) {
                // mkdirs also creates missing parent folders; it does nothing when the folder
                // already exists, and its result is not checked.
                file.mkdirs();
            }
            File file_thumb = Environment.getExternalStoragePublicDirectory("/" + context.getResources().getString(R.string.app_name) + "/Videos/.thumb");
            if (!file_thumb.isDirectory()) {
                file_thumb.mkdirs();
            }

            thumbName = fileName;
            fileName = "VIDEO_" + fileName;

            fileName = fileName + ".mp4";
            thumbName = "/IMG_" + thumbName + ".jpg";
        } else {
            File file = Environment.getExternalStoragePublicDirectory("/" + context.getResources().getString(R.string.app_name) + "/Sound/");
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            fileName = "MP3_" + fileName + ".mp3";
        }

        // Both branches are enqueued, each into the folder that CompletionListener looks in.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // DownloadManager shows its own system notification both while the download runs and after
        // it finishes, in addition to notification 100.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands where CompletionListener looks for it.
        request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory("/" + context.getResources().getString(R.string.app_name) + (video ? "/Videos/" : "/Sound/")), fileName)));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        // The receiver is registered on the application context so it keeps working after an
        // Activity context is gone. The CompletionListener still holds the context that was passed
        // in.
        context.getApplicationContext().registerReceiver(new DownloadCompleteReceiver(downloadId, new CompletionListener(context, video)),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


    }


    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // This runs on the main thread once the request has been queued, not when the file has
        // finished downloading.
        Toast.makeText(context, "Downloading Start", Toast.LENGTH_SHORT).show();
    }


}
