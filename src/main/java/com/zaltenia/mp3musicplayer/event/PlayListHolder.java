/*
 * Wraps one PlayList in a public field that any class may read or reassign.
 */
package com.zaltenia.mp3musicplayer.event;

import com.zaltenia.mp3musicplayer.data.model.PlayList;

public class PlayListHolder {

    public PlayList playList;

    public PlayListHolder(PlayList playList){
        this.playList = playList;
    }
}
