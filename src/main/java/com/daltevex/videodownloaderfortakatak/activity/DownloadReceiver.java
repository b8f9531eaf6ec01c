package com.daltevex.videodownloaderfortakatak.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltevex.videodownloaderfortakatak.R;

/**
 * Opened after a download is enqueued; shows the link under the extra "urldown".
 */
public class DownloadReceiver extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when "urldown" is absent, and the TextView then shows no text.
        setContentView(R.layout.activity_download_receiver);
        ((TextView) findViewById(R.id.tvDownloadUrl)).setText(getIntent().getStringExtra("urldown"));
    }
}
