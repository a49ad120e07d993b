/*
 * Shows the MediaStore genres that have at least one member track, with member counts, and opens a
 * song list when a genre is tapped. On view creation it builds a GenresPresenter, which loads the
 * device's music songs and passes them to showGenres. showGenres queries the genre table, counts
 * each genre's members, refills the shared genres list and installs a new adapter. A tap reads
 * that genre's member file names again, matches them against the loaded songs and starts
 * SongsListActivity with copies of the matches. PackagePlayListHolder events from the event bus
 * start another load.
 */
package com.zaltenia.mp3musicplayer.ui.local.genres;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltenia.mp3musicplayer.R;
import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.data.repository.PlayListRepository;
import com.zaltenia.mp3musicplayer.event.EventBus;
import com.zaltenia.mp3musicplayer.event.PackagePlayListHolder;
import com.zaltenia.mp3musicplayer.ui.base.BaseFragment;
import com.zaltenia.mp3musicplayer.ui.decoration.ItemDividerDecoration;
import com.zaltenia.mp3musicplayer.ui.local.all.LocalSongsAdapter;
import com.zaltenia.mp3musicplayer.ui.main.SongsListActivity;
import com.zaltenia.mp3musicplayer.ui.widget.RecyclerViewFastScroller;
import com.zaltenia.mp3musicplayer.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GenresFragment extends BaseFragment implements GenresContract.View {
    /**
     * Assigned by GenresPresenter's constructor through setPresenter, before start() runs.
     */
    GenresContract.Presenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bubble)
    TextView bubble;
    @BindView(R.id.handle)
    AppCompatImageView handle;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller fastScroller;
    @BindView(R.id.genres_fragment)
    RelativeLayout genresFragment;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.text_view_empty)
    View emptyView;

    LocalSongsAdapter allAdapter;
    GenresAdapter genresAdapter;

    /**
     * These cursors, membersUri and the int, long and String fields below are scratch state shared
     * by the genre loop in showGenres and the click handler.
     */
    Cursor genresCursor;
    Cursor membersCursor;

    Uri membersUri;
    /**
     * Kept across loads: showGenres clears and refills it, and each new adapter shares this same
     * list.
     */
    private List<GenreItem> genres = new ArrayList<GenreItem>();
    /**
     * Only name and id are read from the genres table; members are read only for their display
     * names.
     */
    String[] genresProjection = new String[] {MediaStore.Audio.Genres.NAME, MediaStore.Audio.Genres._ID};
    String[] membersProjection = new String[] {MediaStore.Audio.Genres.Members.DISPLAY_NAME};

    int nameColumnIndex, columnIndex;
    long genreId;
    private String genreName, songCount = "0", placeholder = "";

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genres, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        allAdapter = new LocalSongsAdapter(getActivity(), null);
        // The presenter registers itself with this view in its constructor, so presenter is set
        // before start() begins the first load.
        new GenresPresenter(PlayListRepository.getInstance(), this, "genres").start();
    }

    @Override
    protected Subscription createSubscription() {
        // Events are handled on the main thread; only PackagePlayListHolder events cause a reload
        // and any other type is ignored.
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext( new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof PackagePlayListHolder)
                    presenter.loadGenres();
            }
        }).subscribe();
    }

    private int count = 0;

    @Override
    public void setPresenter(GenresContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // The null check lets this run after unbind() has cleared the field; isShown skips the
        // change when the bar is not on screen.
        if (progressBar != null && progressBar.isShown())
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyState(boolean state) {
        // The empty message and the fast scroller are never visible together: true shows the
        // message, false shows the scroller.
        emptyView.setVisibility(state? View.VISIBLE : View.GONE);
        fastScroller.setVisibility(!state? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGenres(final List<Song> songs) {
        // Cleared first because the list outlives each load; otherwise a reload would append every
        // genre again.
        genres.clear();
        genresCursor = getActivity().managedQuery(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, genresProjection, null, null, null);

        // Collect every genre that has at least one member
        if (genresCursor.moveToFirst()) {
            do {
                nameColumnIndex = genresCursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME);
                // Appending "" turns a null genre name into the text "null" instead of passing
                // null to the adapter.
                genreName = genresCursor.getString(nameColumnIndex) + "";
                columnIndex = genresCursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID);
                // The id is read as text and parsed, so an id of 7 becomes 7L and selects that
                // genre's members URI on the external volume.
                genreId = Long.parseLong(genresCursor.getString(columnIndex));
                membersUri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId);
                membersCursor = getActivity().managedQuery(membersUri, membersProjection, null, null, null);

                // This loop only steps through the member rows; the count used below comes from
                // getCount, not from the loop.
                if (membersCursor.moveToFirst()) {
                    do {
                        columnIndex = membersCursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.Members.DISPLAY_NAME);
                    } while (membersCursor.moveToNext());
                }

                // Genres with zero members are left out; a genre with 12 members gets the count
                // text "12".
                if (membersCursor.getCount() > 0) {
                    songCount =  membersCursor.getCount() + "";
                    GenreItem genreItem = new GenreItem(genreName, songCount, placeholder, genreId, columnIndex);
                    genres.add(genreItem);
                }
                // Closed here, so the activity no longer keeps and requeries a cursor per load.
                getActivity().stopManagingCursor(membersCursor);
                membersCursor.close();
            } while (genresCursor.moveToNext());
        }
        getActivity().stopManagingCursor(genresCursor);
        genresCursor.close();

        // A new adapter is built on each load over the same genres list; its click handler
        // captures the songs passed to this call.
        genresAdapter = new GenresAdapter(getContext(), genres, new OnGenreClickListener() {
            @Override
            public void onGenreClick(final GenreItem selectedGenre, int pos) {
                ArrayList<Song> list = new ArrayList<>();
                List<String> genreSongsName = new ArrayList<>();

                // The id was stored as a double and is cast back to long for the members URI.
                membersUri = MediaStore.Audio.Genres.Members.getContentUri("external", (long) selectedGenre.getGenreId());
                membersCursor = getActivity().managedQuery(membersUri, membersProjection, null, null, null);

                if (membersCursor.moveToFirst()) {
                    do {
                        columnIndex = membersCursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.Members.DISPLAY_NAME);
                        String songName = membersCursor.getString(columnIndex);
                        // Null names are skipped and repeats dropped, so each distinct member file
                        // name is matched once.
                        if (songName != null && !genreSongsName.contains(songName)) {
                            genreSongsName.add(songName);
                        }
                    } while (membersCursor.moveToNext());
                    // Match the genre's member file names against the loaded songs
                    for(int j = 0; j < genreSongsName.size(); j++) {
                        for (int i = 0; i < songs.size(); i++) {
                            // Loaded songs have a trailing lowercase ".mp3" removed from their
                            // display name, so appending it rebuilds the file name: member
                            // "Intro.mp3" matches a song shown as "Intro". Only members ending in
                            // lowercase ".mp3" can match.
                            if (genreSongsName.get(j).equals(songs.get(i).getDisplayName() + ".mp3")) {
                                AppLogger.log("match name ==>> "+ songs.get(i).getDisplayName());
                                // A new Song is built for each match. A member name listed twice
                                // was kept once above, so it yields one copy per matching song.
                                Song song = new Song();
                                song.setId(songs.get(i).getId());
                                song.setPath(songs.get(i).getPath());
                                song.setDuration(songs.get(i).getDuration());
                                song.setDisplayName(songs.get(i).getDisplayName());
                                song.setTitle(songs.get(i).getTitle());
                                song.setSize(songs.get(i).getSize());
                                song.setAlbum(songs.get(i).getAlbum());
                                song.setArtist(songs.get(i).getArtist());
                                song.setAlbumId(songs.get(i).getAlbumId());
                                list.add(song);
                            }
                        }
                    }
                }
                // The member cursor is closed whether or not it had any rows.
                getActivity().stopManagingCursor(membersCursor);
                membersCursor.close();


                // The matches travel as a parcelable list under the key "list", which requires
                // Song to be Parcelable.
                Intent intent = new Intent(getActivity(), SongsListActivity.class);
                // The activity is started even when nothing matched, and then the list is empty.
                intent.putParcelableArrayListExtra("list", list);
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        // Checking the decoration count keeps repeated loads from stacking one more divider each
        // time.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new ItemDividerDecoration());
        // The scroller is rebound on every load, before the new adapter is set.
        fastScroller.setRecyclerView(recyclerView);
        recyclerView.setAdapter(genresAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still in progress must not reach the views that unbind() clears.
        presenter.unsubscribe();
        // Clears the bound view fields; a second call throws, so this must run once per view.
        unbinder.unbind();
    }
}
