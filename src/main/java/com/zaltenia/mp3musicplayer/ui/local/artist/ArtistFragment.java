/*
 * Shows the device's songs grouped by artist in a fast-scrolling list, and opens a song list for a
 * tapped artist. When the view is created it builds an ArtistPresenter, which registers itself
 * through setPresenter and starts loading. The presenter later calls showArtists with all songs,
 * and the fragment builds one ArtistItem per distinct artist. A PackagePlayListHolder posted on
 * the event bus triggers a reload. On view teardown the presenter is unsubscribed before the
 * bindings are cleared.
 */
package com.zaltenia.mp3musicplayer.ui.local.artist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltenia.mp3musicplayer.R;
import com.zaltenia.mp3musicplayer.event.EventBus;
import com.zaltenia.mp3musicplayer.event.PackagePlayListHolder;
import com.zaltenia.mp3musicplayer.data.repository.PlayListRepository;
import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.ui.decoration.ItemDividerDecoration;
import com.zaltenia.mp3musicplayer.ui.base.BaseFragment;
import com.zaltenia.mp3musicplayer.ui.main.SongsListActivity;
import com.zaltenia.mp3musicplayer.ui.widget.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ArtistFragment extends BaseFragment implements ArtistContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller fastScroller;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.text_view_empty)
    View emptyView;
    @BindView(R.id.artist_fragment)
    RelativeLayout artistFragment;

    ArtistAdapter adapter;
    private LinearLayoutManager layoutManager;

    ArtistContract.Presenter presenter;
    /**
     * Rebuilt on each showArtists call; the adapter holds this same list.
     */
    private List<ArtistItem> artists = new ArrayList<>();
    ArtistItem currentArtist;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext());
        // Create presenter; it registers itself with this view
        new ArtistPresenter(PlayListRepository.getInstance(), this, "album").start();
    }

    @Override
    protected Subscription createSubscription() {
        // Events are observed on the main thread because a reload calls showLoading on the view;
        // other event types are ignored.
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof PackagePlayListHolder) {
                            presenter.loadArtists();
                        }
                    }
                }).subscribe();
    }


    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // progressBar is null once the bindings are cleared, so the guard skips the update then.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState(boolean empty) {
        // The empty message and the fast scroller are always shown opposite each other.
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        fastScroller.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ArtistContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showArtists(final List<Song> songs) {
        // Artists come out in the order they first appear in songs, which the presenter has sorted
        // by title. For example, titles A by X, B by Y and C by X give X (2 songs) and then Y (1
        // song).
        artists.clear();
        List<String> artistsOfMySong = collectArtistNames(songs);
        for (int i = 0; i < artistsOfMySong.size(); i++) {
            String artist = artistsOfMySong.get(i);

            List<Song> singleArtistMusic = getSongsByArtist(artist, songs);

            if (singleArtistMusic != null && !singleArtistMusic.isEmpty()) {
                // The first matching song's id becomes the item's trackId, and the count is stored
                // as text for the adapter's singular/plural check.
                int imageId = singleArtistMusic.get(0).getId();

                currentArtist = new ArtistItem(artist, singleArtistMusic.size() + "", "", imageId);
                artists.add(currentArtist);
            }
        }


        // A new adapter replaces any previous one on every call. The click handler filters the
        // full song list again by name, so the "list" extra sent to SongsListActivity holds only
        // that artist's songs.
        adapter = new ArtistAdapter(getContext(), artists, new ArtistClickListener() {
            @Override
            public void onArtistClicked(ArtistItem artistItem, int position) {
                String name =  artistItem.getName();
                ArrayList<Song> thisArtistSongs = getSongsByArtist(name,songs);
                Intent intent = new Intent(getActivity(),SongsListActivity.class);
                intent.putParcelableArrayListExtra("list",thisArtistSongs);
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // This method runs on every reload, so the check keeps the list to a single divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ItemDividerDecoration());
        }
        fastScroller.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // Clears only the temporary name list; artists keeps the built items.
        artistsOfMySong.clear();

    }

    private List<String> collectArtistNames(List<Song> songs) {
        List<String> artistNames = new ArrayList<>();
        for (Song song : songs) {
            String name = groupOf(song);
            // Songs whose name is null are skipped, so they appear under no artist.
            if (name != null && !artistNames.contains(name)) {
                artistNames.add(name);
            }
        }

        return artistNames;
    }

    /**
     * The name a song is listed under: its artist here; the Album and Folder tabs group otherwise.
     */
    protected String groupOf(Song song) {
        return song.getArtist();
    }

    /**
     * Matching is exact and case-sensitive. Songs with a null artist match no name.
     */
    public ArrayList<Song> getSongsByArtist(String artistName, List<Song> collectionOfSongs) {
        ArrayList<Song> songs = new ArrayList<>();
        for (Song song : collectionOfSongs) {
            if (artistName.equals(groupOf(song))) {
                songs.add(song);
            }
        }
        // Every kept song has groupOf equal to artistName, so each comparison returns 0. The
        // stable Collections.sort therefore leaves the songs in input order, which is title order
        // when called from showArtists.
        Collections.sort(songs, new Comparator<Song>() {
            @Override
            public int compare(Song o1, Song o2) {
                return groupOf(o1).compareTo(groupOf(o2));
            }
        });

        return songs;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still in progress must not reach the views that unbind() clears.
        presenter.unsubscribe();
        unbinder.unbind();
    }


}
