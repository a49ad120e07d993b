/*
 * Pairs the artist screen's view and presenter: the presenter loads songs through the view's
 * LoaderManager and Context, then hands the songs back for the view to group into artists while it
 * toggles the loading and empty states.
 */
package com.zaltenia.mp3musicplayer.ui.local.artist;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.ui.base.BasePresenter;
import com.zaltenia.mp3musicplayer.ui.base.MvpView;

import java.util.List;

public interface ArtistContract {

    interface View extends MvpView<Presenter> {

        void showArtists(List<Song> songs);

        void showEmptyState(boolean empty);

        void showLoading();

        void hideLoading();

        Context getContext();

        LoaderManager getLoaderManager();
    }

    interface Presenter extends BasePresenter {

        void loadArtists();

    }
}
