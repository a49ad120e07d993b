package com.zaltenia.mp3musicplayer.ui.local.genres;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.ui.base.BasePresenter;
import com.zaltenia.mp3musicplayer.ui.base.MvpView;

import java.util.List;

/**
 * The MVP contract for the genres screen. View exposes getLoaderManager so the presenter can run
 * its CursorLoader on the view's loader manager.
 */
public interface GenresContract {
    interface View extends MvpView<Presenter> {
        /**
         * Takes the loaded song list, which the view matches against genre members.
         */
        void showGenres(List<Song> songs);

        void setEmptyState(boolean empty);

        void showProgress();

        void hideProgress();

        Context getContext();

        LoaderManager getLoaderManager();
    }

    interface Presenter extends BasePresenter {
        void loadGenres();
    }
}
