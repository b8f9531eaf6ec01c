/*
 * Wraps the private "MyPrefs" SharedPreferences file with typed reads and writes for a boolean by
 * key, a saved link and a running file counter. Every method reopens the file by name, and every
 * setter writes with commit(), which blocks until the value is stored, so a read right after a set
 * returns the new value.
 */
package com.daltevex.videodownloaderfortakatak.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public Context context;
    public AppPreferences(Context context) {
        this.context = context;
    }


    /**
     * A key that was never saved reads as false.
     */
    public boolean getBoolean(String Key_name){
        //if data not saved then by default Its gonna return false.

        SharedPreferences prefs=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        boolean status = prefs.getBoolean(Key_name,false);

        return status;
    }
    public String getLink() {

        SharedPreferences prefs=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // With no saved link, this returns an empty string rather than null.
        String link = prefs.getString("LINK","");

        return link;
    }

    public void setBoolean( String key,boolean value){

        SharedPreferences prefs=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=prefs.edit();
        edit.putBoolean(key,value);
        // commit() writes synchronously; its success result is ignored.
        edit.commit();
    }

    public void putLink(String link) {
        SharedPreferences prefs=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=prefs.edit();
        edit.putString("LINK",link);
        edit.commit();
    }


    /**
     * UrlDownloader reads this counter to name a file and then stores the counter plus one.
     */
    public int getFileName() {
        SharedPreferences prefs=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The first file is number 0.
        return prefs.getInt("FILE_NAME",0);
    }

    public void setFileName(int fileName) {
        SharedPreferences prefs=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=prefs.edit();
        edit.putInt("FILE_NAME",fileName);
        edit.commit();
    }

    /**
     * Sets the isDownloaded flag to true; no method here reads it back.
     */
    public void markDownloaded() {
        SharedPreferences prefs=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=prefs.edit();
        edit.putBoolean("isDownloaded", true);
        edit.commit();
    }
}
