/*
 * Binds each Song of the caller's list to a row of the artist row layout and reports taps to an
 * OnItemClickListener by adapter position. getItem and getSongs read straight from that list, so
 * the caller's changes appear after a notify call.
 */
package com.zaltenia.mp3musicplayer.ui.local.all;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenia.mp3musicplayer.R;
import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.ui.base.adapter.OnItemClickListener;

import java.util.List;

/**
 * One row a song, with its title and artist. Holds the caller's list, not a copy.
 */
public class LocalSongsAdapter extends RecyclerView.Adapter<LocalSongsAdapter.SongViewHolder> {

    private Context context;
    private List<Song> songs;
    private OnItemClickListener listener;

    public LocalSongsAdapter(Context context, List<Song> songs) {
        this.context = context;
        this.songs = songs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public Song getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1, as List.get does.
        return songs.get(position);
    }

    public List<Song> getSongs() {
        return songs;
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The artist row has the two lines a song needs: the title above, the artist below.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artist_list_row, parent, false);
        return new SongViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SongViewHolder holder, int position) {
        Song song = songs.get(position);
        holder.title.setText(song.getTitle());
        holder.artist.setText(song.getArtist());
        // A new listener is attached on every bind. It reads holder.getAdapterPosition() at click
        // time instead of capturing position, so a row that has shifted since binding reports
        // where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {

        TextView title, artist;

        public SongViewHolder(View itemView) {
            super(itemView);
            // The title goes into the view whose id names the artist, and the artist goes into the
            // view whose id names the song count; these are the artist row's ids reused.
            title = itemView.findViewById(R.id.tvArtistName);
            artist = itemView.findViewById(R.id.tvTotalSongs);
        }
    }
}
