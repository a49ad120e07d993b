/*
 * Shows a supplied list of songs in a RecyclerView with dividers. Tapping a row builds a PlayList
 * from the adapter's songs and posts it with the tapped song's index on the shared EventBus,
 * leaving playback to whatever listens there. The list comes in through the constructor, and the
 * adapter is rebuilt each time the view is created.
 */
package com.zaltenia.mp3musicplayer.ui.local;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltenia.mp3musicplayer.R;
import com.zaltenia.mp3musicplayer.event.PlayListPositionHolder;
import com.zaltenia.mp3musicplayer.event.EventBus;
import com.zaltenia.mp3musicplayer.data.model.PlayList;
import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.ui.decoration.ItemDividerDecoration;
import com.zaltenia.mp3musicplayer.ui.base.BaseFragment;
import com.zaltenia.mp3musicplayer.ui.base.adapter.OnItemClickListener;
import com.zaltenia.mp3musicplayer.ui.local.all.LocalSongsAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class SongsListFragment extends BaseFragment {

    @BindView(R.id.songListFragment)
    LinearLayout songListFragment;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;

    protected LocalSongsAdapter adapter;

    /**
     * The constructor stores the reference it is given without copying, and that same list is
     * handed to each new adapter.
     */
    protected List<Song> songs;

    public SongsListFragment(List<Song> songs) {
        this.songs = songs;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_songs_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new LocalSongsAdapter(getActivity(), songs);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Song song = adapter.getItem(position);
                PlayList playList = new PlayList();
                playList.setSongs(adapter.getSongs(),0);
                // indexOf gives the first matching entry, so if the same Song object sits at
                // positions 0 and 2, tapping row 2 posts index 0.
                EventBus.getInstance().post(new PlayListPositionHolder(playList, adapter.getSongs().indexOf(song)));

            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDividerDecoration());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the adapter field stays set until the next onViewCreated
        // replaces it.
        unbinder.unbind();
    }
}
