/*
 * Runs as a foreground service that watches the device clipboard and hands copied links that pass
 * a text filter to UrlDownloader. onCreate first posts the persistent notification through
 * showNotification, which calls startForeground, and only then registers the clipboard listener,
 * which onDestroy removes again. Each clipboard change runs download(), which picks the first
 * extracted link from the clip's text and starts a fresh UrlDownloader for it. The notification's
 * Stop action is a broadcast; on API 26 and up it is addressed to NotificationReceiver, which
 * clears the "Auto" preference and stops this service.
 */
package com.daltevex.videodownloaderfortakatak.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.activity.HomeActivity;
import com.daltevex.videodownloaderfortakatak.utils.LinkExtractor;
import com.daltevex.videodownloaderfortakatak.utils.UrlDownloader;

import java.util.ArrayList;

public class Clipboard extends Service {
    public ClipboardManager clipboardManager;
    public ClipboardManager.OnPrimaryClipChangedListener clipChangedListener;
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        // Kept so download() can pass the service itself to UrlDownloader as its Context.
        context = this;

        //our notification

        showNotification(getString(R.string.app_name_downloader_on_notification), "Copy Link to Instant Download");

        // The listener is registered once per service instance, so every later clipboard change
        // anywhere on the device runs download() while this service lives; onDestroy removes it.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The listener is stored in a field so onDestroy can remove this same instance.
        clipboardManager.addPrimaryClipChangedListener(clipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {

                download();

            }
        });

        // Only logged: whatever is on the clipboard when the service starts is never downloaded,
        // because download() runs only from the listener.
        Log.d("primaryclip", "" + clipboardManager.getPrimaryClip());


    }

    @Override
    public void onDestroy() {
        clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Reads item 0 of the primary clip. If LinkExtractor finds URLs in its text, only the first
     * one is kept; if it finds none, the whole text is tested instead. The candidate goes on only
     * if it contains the contains_string resource.
     */
    private void download() {

        ClipData primaryClip = clipboardManager.getPrimaryClip();

        // A null clip or a clip with no items returns without doing anything.
        if (primaryClip != null&&primaryClip.getItemCount()>0) {

            // Items without text, such as a bare URI or an Intent, are skipped.
            if (primaryClip.getItemAt(0).getText() != null) {
                final ClipData.Item item = primaryClip.getItemAt(0);

                // Prefixing "" keeps clipText a String even though getText returns a CharSequence.
                String clipText = "" + item.getText().toString();

                ArrayList<String> urlFound = LinkExtractor.extractUrls(clipText);

                if (urlFound.size() > 0) {
                    clipText = urlFound.get(0);
                }

                if (clipText.contains(getString(R.string.contains_string))) {

                    // A new UrlDownloader is made for every clip, so its downloadlist starts empty
                    // each time and repeated URLs are only caught within one instance.
                    UrlDownloader downloader = new UrlDownloader(context);

                    downloader.processUrl(clipText);

                    Log.d("clipboardurl", clipText + "");
                }

            }
        }


    }


    /**
     * Builds the ongoing notification: tapping it opens HomeActivity, and its Stop action sends
     * the Stop broadcast. It is posted through startForeground, so the service runs in the
     * foreground while it is shown.
     */
    public void showNotification(String title, String message) {

        Intent stopDownloading = new Intent(this, Service.class);
        stopDownloading.setAction("Stop");
        PendingIntent stopDownloader = PendingIntent.getService(this, 0, stopDownloading, PendingIntent.FLAG_UPDATE_CURRENT);

        //content and pending intent handling
        Intent launchActivity = new Intent(this, HomeActivity.class);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(this, 0, launchActivity, PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent stopIntent_;
        // Manifest receivers stop getting implicit broadcasts from API 26, so from that level on
        // the Stop intent names NotificationReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*Delivered to NotificationReceiver when the "Stop" action in the notification is tapped*/
            final Intent stopIntent = new Intent(this, NotificationReceiver.class);
            stopIntent.setAction("Stop");
            stopIntent_ = PendingIntent.getBroadcast(getApplicationContext(), 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            //implicit "Stop" broadcast when API < 26
            final Intent stopIntent = new Intent();
            stopIntent.setAction("Stop");
            stopIntent_ = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // This channel id matches the channel BaseApp creates at startup, so on API 26 and up the
        // notification uses that high-importance channel.
        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(contentPendingIntent);
        notificationBuilder.addAction(new NotificationCompat.Action(android.R.drawable.ic_media_pause, "Stop", stopIntent_));
        // Id 11 is separate from the ids 100 and 101 used by DownloadTask and RateNotifier, so
        // their notifications never replace this one.
        startForeground(11, notificationBuilder.build());
    }

    /**
     * From API 26 it only drops foreground status and removes the notification, leaving the
     * service running; below that it stops the service.
     */
    private void stopNotification() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            stopForeground(true);
        else
            stopSelf();
        Log.d("Clipboard", "stop: ");
    }


}
