package com.zaltenia.mp3musicplayer.ui.local.album;

import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.ui.local.artist.ArtistFragment;

/**
 * The Artist tab's list, one row per album.
 */
public class AlbumFragment extends ArtistFragment {

    @Override
    protected String groupOf(Song song) {
        return song.getAlbum();
    }
}
