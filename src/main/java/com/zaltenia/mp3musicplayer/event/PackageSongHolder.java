/*
 * Wraps one Song in a public, reassignable field.
 */
package com.zaltenia.mp3musicplayer.event;

import com.zaltenia.mp3musicplayer.data.model.Song;

public class PackageSongHolder {

    public Song song;

    public PackageSongHolder(Song song){
        this.song = song;
    }

}
