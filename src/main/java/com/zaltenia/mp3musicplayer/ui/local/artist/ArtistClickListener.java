/*
 * Receives an artist row tap with its item and position.
 */
package com.zaltenia.mp3musicplayer.ui.local.artist;

public interface ArtistClickListener {
    void onArtistClicked(ArtistItem artistItem, int position);
}
