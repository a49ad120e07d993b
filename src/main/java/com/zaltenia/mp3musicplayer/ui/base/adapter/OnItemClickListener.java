/*
 * Receives the adapter position of a tapped row, as LocalSongsAdapter reports it.
 */
package com.zaltenia.mp3musicplayer.ui.base.adapter;

public interface OnItemClickListener {

    void onItemClick(int position);
}
