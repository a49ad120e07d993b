/*
 * One artist row: a name, a song count as text, an extra string and a song id; only the name and
 * count have getters.
 */
package com.zaltenia.mp3musicplayer.ui.local.artist;

public class ArtistItem {

    String name;
    String extra;
    String songCount;
    int trackId;

    public ArtistItem(String name, String songCount, String extra, int trackId) {
        this.name = name;
        this.songCount = songCount;
        this.extra = extra;
        this.trackId = trackId;
    }

    public String getName() {
        return name;
    }

    public String getSongCount() {
        return songCount;
    }


}
