/*
 * Declares inserting and deleting a VideoItem, the writes VideoDao implementations offer.
 */
package com.daltevex.videodownloaderfortakatak.database.dao;

import com.daltevex.videodownloaderfortakatak.database.entity.VideoItem;

public interface VideoDao {

    void insert(VideoItem videoType);

    void delete(VideoItem videoType);

}
