/*
 * Receives a tapped genre and its adapter position from GenresAdapter.
 */
package com.zaltenia.mp3musicplayer.ui.local.genres;

public interface OnGenreClickListener {
    void onGenreClick(GenreItem genre, int position);
}
