package com.zaltenia.mp3musicplayer.ui.local.folder;

import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.ui.local.artist.ArtistFragment;

import java.io.File;

/**
 * The Artist tab's list, one row per folder that holds music.
 */
public class FolderFragment extends ArtistFragment {

    @Override
    protected String groupOf(Song song) {
        return new File(song.getPath()).getParent();
    }
}
