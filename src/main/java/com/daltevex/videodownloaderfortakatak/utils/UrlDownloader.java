/*
 * Sends a copied link to the processing endpoint through the shared Retrofit client from AppClass,
 * then downloads the video URL it returns. The request is queued asynchronously; ResponseCallback
 * either receives a TakatakResponse and calls downloadVideo, or shows a toast on failure.
 * downloadVideo saves the file in the public Downloads folder under a name numbered by the
 * AppPreferences counter, then opens DownloadReceiver. The downloadlist field belongs to one
 * instance, so repeated URLs are only detected within that instance.
 */
package com.daltevex.videodownloaderfortakatak.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.api.AppClass;
import com.daltevex.videodownloaderfortakatak.activity.ProcessUrlApi;
import com.daltevex.videodownloaderfortakatak.activity.DownloadReceiver;
import com.daltevex.videodownloaderfortakatak.bean.TakatakResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;

/**
 * Sends a copied link to the processing API and enqueues the returned video URL with
 * DownloadManager, numbering files from AppPreferences.
 */
public class UrlDownloader {


    public void notifyDownload(String urlDown) {
    }


    public Context context;
    public AppPreferences pref;

    /**
     * Holds the URLs this instance has already queued; it is checked before each enqueue.
     */
    public ArrayList<String> downloadlist = new ArrayList<>();

    public boolean enabled = true;

    public UrlDownloader(Context context) {
        this.context = context;
        this.pref = new AppPreferences(context);
    }

    public void processUrl(String videoUrl) {

        Call<TakatakResponse> processUrl = AppClass.retrofit.create(ProcessUrlApi.class).processUrl("https://api.video-service.example/v1/processUrl", videoUrl);


        // enqueue returns immediately; the callback runs later, when the reply or a failure
        // arrives.
        processUrl.enqueue(new UrlDownloader.ResponseCallback());
    }


    /**
     * Reads a raw response body, turns it into a URL with ResponseDecoder and runs processUrl
     * again with that URL. Any exception is dropped without a message.
     */
    public class ProcessUrlCallback implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            try {
                ResponseBody resBody = response.body();

                String videoUrl = ResponseDecoder.decode(resBody.string());

                processUrl(videoUrl);

            } catch (Exception e) {

            }


        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

        }
    }


    public class ResponseCallback implements Callback<TakatakResponse> {
        @Override
        public void onResponse(Call<TakatakResponse> call, final Response<TakatakResponse> response) {

            try {
                TakatakResponse takatakResponse = response.body();

                // Any exception, including a null body, downloads nothing and shows a generic toast.
                downloadVideo(response.body().getVideoUrl(),"",true);
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.something_went_wrong_pls_try_later), Toast.LENGTH_SHORT).show();
            }


        }


        @Override
        public void onFailure(Call<TakatakResponse> call, Throwable t) {
            // Network or conversion failures show the same generic toast as a bad response.
            Toast.makeText(context, context.getString(R.string.something_went_wrong_pls_try_later), Toast.LENGTH_SHORT).show();
        }

        /**
         * Names the file from the stored counter. For example, with a counter of 4 the file is
         * saved as Downloads/Takatak Video4.mp4, and the counter becomes 5 only if the URL was
         * actually queued.
         */
        private void downloadVideo(String url, String fileName, boolean enabled) {

            File direct = new File(Environment.getExternalStorageDirectory() + File.separator + "Video Downloader For Takatak");
            direct.mkdirs();


            DownloadManager mgr = null;


            DownloadManager.Request mRequest = new DownloadManager.Request(Uri.parse(url));
            mRequest.allowScanningByMediaScanner();

            mRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            File fileDestination = new File(Environment.getExternalStorageDirectory() + File.separator + "Video Downloader For Takatak");

            int fileNum = pref.getFileName();
            Uri path = Uri.withAppendedPath(Uri.fromFile(fileDestination), "Video-" + fileNum + ".mp4");
            Log.i("pathis ", "" + path);

            String fileName_ = "Takatak Video" + fileNum + ".mp4";

            mRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName_);


            mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            // A URL that this instance has already queued is not queued again, and the counter
            // does not advance for it.
            if (!downloadlist.contains(url)) {
                downloadlist.add(url);
                mgr.enqueue(mRequest);

                // The context may be the clipboard service, which can start a screen only in a new task.
                context.startActivity(new Intent(context, DownloadReceiver.class).putExtra("urldown", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // The counter is saved only after the enqueue, so rejected duplicates do not use
                // up a number.
                pref.setFileName(fileNum + 1);
            } else {

                c.f.a.a.a.a(context, "The Video is Already Downloaded", Toast.LENGTH_SHORT, 2).show();
            }
        }
    }
}
