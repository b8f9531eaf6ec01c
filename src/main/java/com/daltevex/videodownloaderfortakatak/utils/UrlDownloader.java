package com.daltevex.videodownloaderfortakatak.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.daltevex.videodownloaderfortakatak.activity.ApiClient;
import com.daltevex.videodownloaderfortakatak.activity.ProcessUrlApi;
import com.daltevex.videodownloaderfortakatak.activity.DownloadReceiver;
import com.daltevex.videodownloaderfortakatak.activity.PrefManager;
import com.daltevex.videodownloaderfortakatak.bean.TakatakResponse;

import f.g0;

import i.b_2;
import i.d_2;
import i.x;

import java.io.File;
import java.util.ArrayList;

/**
 * Sends a copied link to the processing API and enqueues the returned video URL with
 * DownloadManager, numbering files from PrefManager.
 */
public class UrlDownloader {


    public void notifyDownload(String urlDown) {
    }


    public Context context;
    public PrefManager pref;

    /**
     * Per instance only, so duplicates are caught within one UrlDownloader, not across clips.
     */
    public ArrayList<String> downloadlist = new ArrayList<>();

    public boolean enabled = true;

    public UrlDownloader(Context context) {
        this.context = context;
        this.pref = new PrefManager(context);
    }

    public void processUrl(String videoUrl) {

        b_2<TakatakResponse> processUrl = ApiClient.getClient(context, true).b(ProcessUrlApi.class).processUrl("https://api.video-service.example/v1/processUrl", videoUrl);


        // Enqueued asynchronously; the result arrives in ResponseCallback.
        processUrl.q(new UrlDownloader.ResponseCallback());
    }


    public class ProcessUrlCallback implements d_2<g0> {

        @Override
        public void onResponse(b_2<g0> call, x<g0> response) {

            try {
                g0 resBody = response.b;

                String videoUrl = ResponseDecoder.decode(resBody.j());

                // Feeds the decoded URL back into processUrl, so a second API round runs.
                processUrl(videoUrl);

            } catch (Exception e) {

            }


        }

        @Override
        public void onFailure(b_2<g0> call, Throwable t) {

        }
    }


    public class ResponseCallback implements d_2<TakatakResponse> {
        @Override
        public void onResponse(b_2<TakatakResponse> call, final x<TakatakResponse> response) {

            try {
                TakatakResponse takatakResponse = response.b;

                // Any exception, including a null body, is swallowed and nothing is downloaded.
                downloadVideo(response.b.getVideoUrl(),"",true);
            } catch (Exception e) {

            }


        }


        @Override
        public void onFailure(b_2<TakatakResponse> call, Throwable t) {

        }

        private void downloadVideo(String url, String fileName, boolean enabled) {

            File direct = new File(Environment.getExternalStorageDirectory() + File.separator + "Video Downloader For Takatak");
            direct.mkdirs();


            DownloadManager mgr = null;


            DownloadManager.Request mRequest = new DownloadManager.Request(Uri.parse(url));
            mRequest.allowScanningByMediaScanner();

            mRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            File fileDestination = new File(Environment.getExternalStorageDirectory() + File.separator + "Video Downloader For Takatak");

            // The counter is advanced only after a successful enqueue, so a skipped duplicate
            // reuses the same number.
            int fileNum = pref.getFileName();
            Uri path = Uri.withAppendedPath(Uri.fromFile(fileDestination), "Video-" + fileNum + ".mp4");
            Log.i("pathis ", "" + path);

            String fileName_ = "Takatak Video" + fileNum + ".mp4";

            // The actual file lands in Downloads as "Takatak VideoN.mp4"; the path logged above is
            // not used for the request.
            mRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName_);


            mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            if (!downloadlist.contains(url)) {
                downloadlist.add(url);
                mgr.enqueue(mRequest);

                context.startActivity(new Intent(context, DownloadReceiver.class).putExtra("urldown", url));
                pref.setFileName(fileNum + 1);
            } else {

                c.f.a.a.a.a(context, "The Video is Already Downloaded", 0, 2).show();
            }
        }
    }
}
