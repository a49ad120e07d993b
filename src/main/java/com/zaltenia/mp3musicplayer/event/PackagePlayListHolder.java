/*
 * Wraps one PlayList; its field has package access, so only classes in this package can read it.
 */
package com.zaltenia.mp3musicplayer.event;

import com.zaltenia.mp3musicplayer.data.model.PlayList;

public class PackagePlayListHolder {

    PlayList playList;

    public PackagePlayListHolder(PlayList playList) {
        this.playList = playList;
    }
}
