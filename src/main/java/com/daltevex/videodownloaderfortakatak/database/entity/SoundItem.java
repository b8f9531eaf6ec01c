/*
 * Plain holder for a saved sound entry (id, post id and share URL), with accessors only for the id
 * and the URL.
 */
package com.daltevex.videodownloaderfortakatak.database.entity;

public class SoundItem {

    public int id;

    public String soundShareUrl;

    public String postId;

    public int getId() {
        return id;
    }

    public String getSoundShareUrl() {
        return soundShareUrl;
    }

    public void setSoundShareUrl(String soundShareUrl) {
        this.soundShareUrl = soundShareUrl;
    }
}
