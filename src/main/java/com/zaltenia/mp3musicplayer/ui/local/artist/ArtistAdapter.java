/*
 * Turns a list of ArtistItem entries into RecyclerView rows, each inflated from artist_list_row
 * and showing an artist name and a song count. A tap on a row is passed to the ArtistClickListener
 * given at construction, with the bound item and its position. The list is kept by reference, so
 * the owner decides what it holds.
 */
package com.zaltenia.mp3musicplayer.ui.local.artist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenia.mp3musicplayer.R;

import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {


    /**
     * The same list object the fragment clears and refills in showArtists; no copy is made here.
     */
    private List<ArtistItem> artists;
    private Context context;
    private ArtistClickListener listener;

    public ArtistAdapter(Context context, List<ArtistItem> list, ArtistClickListener listener) {
        this.artists = list;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artist_list_row, parent, false);

        return new ArtistViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, final int position) {
        final ArtistItem artist = artists.get(position);
        holder.name.setText(artist.getName());
        // The count is stored as text, so the singular form is picked by string comparison: "1"
        // gives "1 song", while "12" or "0" give "12 songs" or "0 songs".
        if (artist.getSongCount().equalsIgnoreCase("1")) {
            holder.totalSongs.setText(artist.getSongCount() + " song");
        }else {
            holder.totalSongs.setText(artist.getSongCount() + " songs");
        }

        // A new listener is set on every bind, so a recycled row reports the artist and position
        // it was last bound to.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onArtistClicked(artist, position);
            }
        });
    }

    @Override
    public int getItemCount() {

        return artists.size();
    }


    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        TextView name, totalSongs;
        LinearLayout row;

        public ArtistViewHolder(View itemLayoutView) {

            super(itemLayoutView);

            name = itemLayoutView.findViewById(R.id.tvArtistName);
            totalSongs = itemLayoutView.findViewById(R.id.tvTotalSongs);
            row = itemLayoutView.findViewById(R.id.llRow);

        }


    }

}
