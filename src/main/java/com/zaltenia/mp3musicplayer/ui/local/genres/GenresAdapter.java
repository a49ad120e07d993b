/*
 * Shows a list of GenreItem objects in a RecyclerView, one row per genre with its name and song
 * count, and passes each tap to an OnGenreClickListener. The adapter keeps the caller's list by
 * reference, so rows and item count follow what that list holds when binding happens. Rows reuse
 * the artist row layout and its name and count text views.
 */
package com.zaltenia.mp3musicplayer.ui.local.genres;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenia.mp3musicplayer.R;

import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.GenreViewHolder>{
    private List<GenreItem> genres;
    private OnGenreClickListener listener;
    private Context context;

    /**
     * Stores the list reference as given; the fragment fills the list before building the adapter.
     */
    public GenresAdapter(Context context, List<GenreItem> genreList, OnGenreClickListener listener) {
        this.genres = genreList;
        this.context = context;
        this.listener = listener;
    }
    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself during layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artist_list_row, parent, false);

        return new GenreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, final int position) {
        final GenreItem genre = genres.get(position);
        holder.name.setText(genre.getName());
        holder.count.setText(genre.getSongCount());

        // Each bind sets a new listener, replacing the one a recycled holder carried; position is
        // the index at bind time.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGenreClick(genre, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        TextView name, count;
        LinearLayout row;
        public GenreViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.tvArtistName);
            count = view.findViewById(R.id.tvTotalSongs);
            row = view.findViewById(R.id.llRow);
        }
    }
}
