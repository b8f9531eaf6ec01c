/*
 * Holds one saved video entry (id, post id, share URL and thumbnail URL) and lets it travel
 * between Android components as a Parcel. CREATOR rebuilds each item through the Parcel
 * constructor, which reads fields back in the order writeToParcel wrote them.
 */
package com.daltevex.videodownloaderfortakatak.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoItem implements Parcelable {

    /**
     * Android looks up this static field by name when unparcelling a VideoItem.
     */
    public static final Parcelable.Creator<VideoItem> CREATOR = new VideoItemCreator();

    public int id;

    public String videoShareUrl;

    public String postId;

    public String videoThumbUrl;


    public VideoItem() {
    }

    /**
     * The read order must stay in step with writeToParcel: reordering either side shifts every
     * later value into the wrong field.
     */
    public VideoItem(Parcel parcel) {
        this.id = parcel.readInt();
        this.postId = parcel.readString();
        this.videoShareUrl = parcel.readString();
        this.videoThumbUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getVideoShareUrl() {
        return this.videoShareUrl;
    }

    public String getVideoThumbUrl() {
        return this.videoThumbUrl;
    }

    public void setVideoShareUrl(String str) {
        this.videoShareUrl = str;
    }

    public void setVideoThumbUrl(String str) {
        this.videoThumbUrl = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.postId);
        parcel.writeString(this.videoShareUrl);
        parcel.writeString(this.videoThumbUrl);
    }

    public static class VideoItemCreator implements Parcelable.Creator<VideoItem> {

        @Override
        public VideoItem createFromParcel(Parcel source) {
            return new VideoItem(source);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    }
}
