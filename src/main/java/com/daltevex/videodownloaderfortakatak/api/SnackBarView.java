/*
 * Shows a long snackbar on the given screen's content view, with an accent background and white
 * message text.
 */
package com.daltevex.videodownloaderfortakatak.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.daltevex.videodownloaderfortakatak.R;

public class SnackBarView {

    public void snackBarShow(Context contex,String snackText) {
        // The context is cast to Activity to find android.R.id.content, so passing any other
        // context throws ClassCastException.
        Snackbar snackbar = Snackbar.make(((Activity) contex).findViewById(android.R.id.content), snackText, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(contex, R.color.colorAccent));
        // snackbar_text is the Material library's id for the message view, which is recoloured
        // here.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(contex, android.R.color.white));
        snackbar.show();
    }
}
