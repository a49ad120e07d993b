/*
 * Holds one row of the genres list: the genre name, its member count as display text, and the
 * MediaStore genre id used to look up that genre's members.
 */
package com.zaltenia.mp3musicplayer.ui.local.genres;

public class GenreItem {
    String name, songCount, placeholder;
    double genreId;
    int columnIndex;

    public GenreItem(String name, String songCount, String placeholder, double genreId, int columnIndex) {
        this.name = name;
        this.songCount = songCount;
        this.placeholder = placeholder;
        this.genreId = genreId;
        this.columnIndex = columnIndex;
    }

    public String getName() {
        return name;
    }

    public String getSongCount() {
        return songCount;
    }

    public double getGenreId() {
        return genreId;
    }
}
