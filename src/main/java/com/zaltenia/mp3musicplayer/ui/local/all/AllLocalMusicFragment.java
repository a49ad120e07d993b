/*
 * Passes an empty list to SongsListFragment, then in onViewCreated builds an ArtistPresenter over
 * the shared repository with the key "all" and starts it. Results arrive in showArtists, which
 * refills the inherited songs list in place and redraws the adapter.
 */
package com.zaltenia.mp3musicplayer.ui.local.all;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.data.repository.PlayListRepository;
import com.zaltenia.mp3musicplayer.ui.local.SongsListFragment;
import com.zaltenia.mp3musicplayer.ui.local.artist.ArtistContract;
import com.zaltenia.mp3musicplayer.ui.local.artist.ArtistPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every music song, loaded as the Artist tab loads them; a tap is handled as in SongsListFragment.
 */
public class AllLocalMusicFragment extends SongsListFragment implements ArtistContract.View {

    ArtistContract.Presenter presenter;

    public AllLocalMusicFragment() {
        super(new ArrayList<Song>());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ArtistPresenter(PlayListRepository.getInstance(), this, "all").start();
    }

    @Override
    public void setPresenter(ArtistContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showArtists(List<Song> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
        adapter.notifyDataSetChanged();
    }

    /**
     * This callback and the two below it are left empty, so this screen shows neither an empty
     * state nor a loading indicator.
     */
    @Override
    public void showEmptyState(boolean empty) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
