/*
 * Declares the one write these DAOs offer: inserting a SoundItem.
 */
package com.daltevex.videodownloaderfortakatak.database.dao;

import com.daltevex.videodownloaderfortakatak.database.entity.SoundItem;

public interface Mp3Dao {

    void insert(SoundItem mp3Dataype);

}
