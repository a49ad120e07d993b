/*
 * Holds a song list and a playing index; setSongs replaces both at once and keeps the given list
 * itself rather than a copy.
 */
package com.zaltenia.mp3musicplayer.data.model;

import java.util.ArrayList;
import java.util.List;

public class PlayList {

    private List<Song> songs = new ArrayList<>();
    private int playingIndex;

    public void setSongs(List<Song> songs, int playingIndex) {
        this.songs = songs;
        this.playingIndex = playingIndex;
    }

    public List<Song> getSongs() {
        return songs;
    }
}
