/*
 * Wraps one Song in a public field, with the same shape as PackageSongHolder.
 */
package com.zaltenia.mp3musicplayer.event;

import com.zaltenia.mp3musicplayer.data.model.Song;

public class SongHolder {

    public Song song;

    public SongHolder(Song song) {
        this.song = song;
    }
}
