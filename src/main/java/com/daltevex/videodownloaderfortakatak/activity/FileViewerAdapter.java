/*
 * Lists the entries of a fixed folder under external storage, reading them once in the
 * constructor, and shows each entry's file name in a single TextView row. The list changes only
 * through removeOutOfApp. Files added to the folder later do not appear until a new adapter is
 * built.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevex.videodownloaderfortakatak.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per file in the folder that FileViewerFragment observes, showing the file's name.
 */
public class FileViewerAdapter extends RecyclerView.Adapter<FileViewerAdapter.FileViewHolder> {

    public Activity activity;
    public ArrayList<String> filePaths = new ArrayList<>();

    public FileViewerAdapter(Activity activity, LinearLayoutManager layoutManager, int position) {
        this.activity = activity;
        // listFiles returns null when the folder is missing or cannot be read, which leaves the
        // list empty. It promises no order, so rows follow whatever order it returns.
        File[] files = new File(Environment.getExternalStorageDirectory().toString()
                + "/Video Downloader For Takatak").listFiles();
        if (files != null) {
            for (File file : files) {
                filePaths.add(file.getPath());
            }
        }
    }

    /**
     * Drops the row of a file deleted outside the app.
     */
    public void removeOutOfApp(String path) {
        // Matches the exact path string. An unknown path changes nothing, and only the first equal
        // entry is removed.
        int index = filePaths.indexOf(path);
        if (index >= 0) {
            filePaths.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of row_saved_file must itself be a TextView, or this cast throws.
        return new FileViewHolder((TextView) LayoutInflater.from(activity).inflate(R.layout.row_saved_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.name.setText(new File(filePaths.get(position)).getName());
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public FileViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
