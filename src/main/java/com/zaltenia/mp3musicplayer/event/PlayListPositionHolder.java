/*
 * Pairs a PlayList with an int position; the constructor stores both exactly as given, with no
 * range check against the list.
 */
package com.zaltenia.mp3musicplayer.event;

import com.zaltenia.mp3musicplayer.data.model.PlayList;

public class PlayListPositionHolder {

    public PlayList playList;
    public int position;

    public PlayListPositionHolder(PlayList playList, int position){
        this.playList = playList;
        this.position = position;
    }
}
