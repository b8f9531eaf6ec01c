/*
 * Thin wrapper over one private SharedPreferences file named by PREF_NAME that stores only string
 * values under the key constants declared here. Writes use apply, so they are saved to disk
 * asynchronously but reads see them at once.
 */
package com.daltevex.videodownloaderfortakatak.api;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
     /**
      * Unlike the other keys, KEY_LOGIN is not final and can be reassigned at runtime.
      */
     public static String KEY_LOGIN = "saveLogin";
        public static final String PHONE_NUMBER = "PHONE_NUMBER";
        public static final String COUNTRY_CODE = "COUNTRY_CODE";
        public static final String PASSWORD = "PASSWORD";
        public static final String EMAIL = "EMAIL";
        public static final String TOKEN = "TOKEN";
        public static final String LAST_NAME = "LAST_NAME";
        public static final String FIRST_NAME = "FIRST_NAME";
        public static final String PROFILE_PIC = "PROFILE_PIC";
        public static final String PROFILE_PIC_PLAIN = "PROFILE_PIC_PLAIN";
        public static final String PREF_NAME = "Ignite";
        public static final String USER_NAME = "USER_NAME";
        public static final String PRIVATE_ROOM = "PRIVATE_ROOM";
        public static final String ROSTER_GLOBAL = "ROSTER_GLOBAL";
        public static final String ROSTER = "ROSTER";
        public static final String ROOM = "ROOM";
        public static final String USERID = "USERID";
        public static final String FCM_DEVICE_TOKEN = "FCM_DEVICE_TOKEN";
    public SharedPreferences prefs;
    /**
     * Each write replaces editor, so it only ever holds the editor of the latest change.
     */
    public SharedPreferences.Editor editor;
    public Preferences(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, context.MODE_PRIVATE);
    }

    public void clearPrefs() {
        editor = prefs.edit();
        // Once applied, clear removes every key in this file, including token and login values.
        editor.clear();
        editor.apply();
    }
    public void storeDataIntoPreFerance(String prefrancekey, String prefrancevalue) {
        editor = prefs.edit();
        editor.putString(prefrancekey, prefrancevalue);
        editor.apply();
    }
    public String getValueFromPreferance(String prefrancekey) {
        // A missing key returns an empty string rather than null, so callers cannot tell an unset
        // key from one stored as empty.
        return prefs.getString(prefrancekey, "");
    }

}
