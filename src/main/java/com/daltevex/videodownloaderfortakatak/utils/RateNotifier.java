package com.daltevex.videodownloaderfortakatak.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.daltevex.videodownloaderfortakatak.R;

public class RateNotifier {

    public Context context;

    public RateNotifier(Context context) {
        this.context = context;
    }


    public void showRatingNotification(String msg) {

        String channelId = context.getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context, channelId);

        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?id=" + context.getPackageName()));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                goToMarket, 0);


        notiBuilder.setContentIntent(pendingIntent);
        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        notiBuilder.setContentTitle(context.getString(R.string.app_name));
        notiBuilder.setContentText(msg);
        notiBuilder.setAutoCancel(true);

        NotificationManager notificationManager_ =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 100 is also used by DownloadTask's progress notification, so posting one replaces the
        // other.
        notificationManager_.notify(100, notiBuilder.build());


    }
}
