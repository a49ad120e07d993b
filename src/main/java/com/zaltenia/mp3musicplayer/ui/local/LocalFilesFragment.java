/*
 * Shows local music in five tabs picked by a row of radio buttons above a container, with one
 * tab's fragment in the container at a time. When the view is created with an empty container, the
 * all tab's fragment is put there without a back-stack entry. Each later button click swaps in a
 * new instance of the chosen tab's fragment through the child fragment manager and records the
 * swap on the back stack. View fields are bound when the view is inflated and released in
 * onDestroyView, so they are only valid between those two calls.
 */
package com.zaltenia.mp3musicplayer.ui.local;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaltenia.mp3musicplayer.R;
import com.zaltenia.mp3musicplayer.ui.base.BaseFragment;
import com.zaltenia.mp3musicplayer.ui.local.album.AlbumFragment;
import com.zaltenia.mp3musicplayer.ui.local.all.AllLocalMusicFragment;
import com.zaltenia.mp3musicplayer.ui.local.artist.ArtistFragment;
import com.zaltenia.mp3musicplayer.ui.local.folder.FolderFragment;
import com.zaltenia.mp3musicplayer.ui.local.genres.GenresFragment;

import java.util.ArrayList;
import java.util.List;

public class LocalFilesFragment extends BaseFragment {

    /**
     * Binding returned in onCreateView; onDestroyView calls unbind on it, and a second unbind on
     * the same binding throws IllegalStateException.
     */
    Unbinder unbinder;
    List<Fragment> fragments = new ArrayList<>(2);
    /**
     * Frame that every child transaction in this class targets by R.id.container; the tab
     * fragments are placed inside it.
     */
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments.add(new AllLocalMusicFragment());
        fragments.add(new FolderFragment());
        fragments.add(new ArtistFragment());
        fragments.add(new AlbumFragment());
        fragments.add(new GenresFragment());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // parent itself.
        View view = inflater.inflate(R.layout.fragment_local_files, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The "all" tab is shown first, and the radio button at index 0 is checked below to match
        // it. A tab that the child fragment manager restored, or kept while the view was gone,
        // stays. The first tab is not pushed onto the back stack, so Back on it leaves the screen.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            AllLocalMusicFragment fragmentCurrent = new AllLocalMusicFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragmentCurrent, "NewFragmentTag");
            fragmentTransaction.commit();
        }

        segmentedControls.get(0).setChecked(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * List indexes follow the id order here, so index 0 is the all button that onViewCreated
     * checks. The list holds the same views as the single-button fields below.
     */
    @BindViews({R.id.radio_button_all, R.id.radio_button_folder, R.id.radio_button_artist, R.id.radio_button_album, R.id.radio_button_genres})
    List<RadioButton> segmentedControls;

    @BindView(R.id.layout_fragment_container_album) FrameLayout layoutFragmentContainerAlbum;
    @BindView(R.id.layout_fragment_container_genres) FrameLayout layoutFragmentContainerGenres;

    @BindView(R.id.radio_button_all) RadioButton radioButtonAll;
    @BindView(R.id.radio_button_folder) RadioButton radioButtonFolder;
    @BindView(R.id.radio_button_artist) RadioButton radioButtonArtist;
    @BindView(R.id.radio_button_album) RadioButton radioButtonAlbum;
    @BindView(R.id.radio_button_genres) RadioButton radioButtonGenres;


    /**
     * Every click creates a fresh fragment, even for the tab already shown. Tapping Folder then
     * Artist leaves two back-stack entries, and two presses of Back return to the all tab.
     */
    @OnClick({R.id.radio_button_all, R.id.radio_button_folder, R.id.radio_button_artist,R.id.radio_button_album, R.id.radio_button_genres})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_button_all:
                replaceFragment(new AllLocalMusicFragment());
                break;
            case R.id.radio_button_folder:
                replaceFragment(new FolderFragment());
                break;
            case R.id.radio_button_artist:
                replaceFragment(new ArtistFragment());
                break;
            case R.id.radio_button_album:
                replaceFragment(new AlbumFragment());
                break;
            case R.id.radio_button_genres:
                replaceFragment(new GenresFragment());
                break;
        }
    }

    /**
     * replace removes whatever fragment is in the container before adding the new one, and the
     * back-stack entry lets Back undo exactly that swap. commit only schedules the transaction,
     * and calling it after the state is saved throws IllegalStateException.
     */
    private void replaceFragment(Fragment fragmentCurrent) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragmentCurrent, "NewFragmentTag");
        fragmentTransaction.addToBackStack("NewFragmentTag");
        fragmentTransaction.commit();
    }
}
