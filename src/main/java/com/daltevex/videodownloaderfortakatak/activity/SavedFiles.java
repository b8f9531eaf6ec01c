/*
 * Hosts FileViewerFragment.newInstance(0) in savedFilesContain. Using replace rather than add
 * means a recreated activity swaps out the restored fragment instead of stacking a second copy
 * over it.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltevex.videodownloaderfortakatak.R;

/**
 * Lists the saved files through FileViewerFragment.
 */
public class SavedFiles extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_files);
        getSupportFragmentManager().beginTransaction().replace(R.id.savedFilesContain, FileViewerFragment.newInstance(0)).commit();
    }
}
