/*
 * Lists the files of the app's download folder in a vertical list and keeps that list in step with
 * files deleted from outside the app. newInstance stores a position in the arguments. onCreate
 * reads that position back and starts watching the folder. onCreateView builds the list and hands
 * the position to a new FileViewerAdapter. The watch lasts from onCreate to onDestroy, and each
 * delete event asks the adapter to drop the deleted file by its full path.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.d.b.a.a.h_2;

import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.api.NetworkConnectivity;

public class FileViewerFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the position that onCreate reads back.
     */
    public static final String ARG_POSITION = "position";
    public static final String LOG_TAG = "FileViewerFragment";

    public FileViewerAdapter mFileViewerAdapter;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;

    public h_2 adView;
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Set from the arguments in onCreate, which runs before onCreateView passes it to the adapter.
     */
    public int position;
    public NetworkConnectivity connectionDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_files, container, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);

        // Declares that adapter changes cannot change the RecyclerView's own size, so item updates
        // need no full re-measure of the list.
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        getActivity();
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        Activity context = getActivity();

        connectionDetector = new NetworkConnectivity(context);
        // Reverse layout together with stack-from-end shows the items in reverse order, last
        // adapter item at the top, while the list still fills from the top edge.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // specify an adapter
        mRecyclerView.setAdapter(mFileViewerAdapter = new FileViewerAdapter(this.getActivity(), mLayoutManager, position));

        return view;
    }

    /**
     * Build the fragment through this factory: onCreate reads ARG_POSITION from the arguments,
     * which a plain constructor leaves unset.
     */
    public static FileViewerFragment newInstance(int position)
    {
        FileViewerFragment frag = new FileViewerFragment();
        Bundle b = new Bundle();
        b.putInt( ARG_POSITION, position );
        frag.setArguments( b );
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        // Watching starts in onCreate, before onCreateView has built the adapter, so a delete
        // event arriving in that gap finds no adapter and is skipped.
        observer.startWatching();
    }

    @Override
    public void onDestroy() {
        // Ends the watch begun in onCreate, so no more delete events reach the adapter once the
        // fragment is destroyed.
        observer.stopWatching();
        super.onDestroy();
    }

    /**
     * Observes deletions in the download directory and removes them from the list
     */
    public FileObserver observer = new FileObserver(Environment.getExternalStorageDirectory().toString()
            + "/Video Downloader For Takatak") {
        // FileObserver delivers events on its own background thread, and file is the name relative
        // to the watched folder.
        @Override
        public void onEvent(int event, String file) {
            String newPath;
            // Only DELETE events are handled; creations, changes and moves in the folder are
            // ignored.
            if (event == android.os.FileObserver.DELETE) {
                // The deleted file's path, as the adapter holds it, is what it is asked to remove.
                newPath=Environment.getExternalStorageDirectory().toString()
                        + "/Video Downloader For Takatak" + "/" + file;
                Log.d(LOG_TAG, "File deleted ["+Environment.getExternalStorageDirectory().toString()
                        + "/Video Downloader For Takatak" + file + "]");
                if (mFileViewerAdapter != null) {
                    mFileViewerAdapter.removeOutOfApp(newPath);
                }
            }
        }
    };
}
