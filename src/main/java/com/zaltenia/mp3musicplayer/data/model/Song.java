/*
 * Holds the metadata of one audio file as plain fields with getters and setters, and adds
 * Parcelable support. writeToParcel writes the nine fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zaltenia.mp3musicplayer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio file of the device's library; Parcelable so that lists of songs travel in Intents.
 */
public class Song implements Parcelable {

    private int id;
    private String title;
    private String displayName;
    private String artist;
    private String album;
    private String path;
    private int duration;
    private int size;
    private int albumId;

    public Song() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: an int, five strings, then three ints.
     * Changing the order, or adding a field on one side only, shifts every later value into the
     * wrong field.
     */
    protected Song(Parcel in) {
        id = in.readInt();
        title = in.readString();
        displayName = in.readString();
        artist = in.readString();
        album = in.readString();
        path = in.readString();
        duration = in.readInt();
        size = in.readInt();
        albumId = in.readInt();
    }

    /**
     * The flags argument is never consulted, so each field is written the same way whatever the
     * caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(path);
        dest.writeInt(duration);
        dest.writeInt(size);
        dest.writeInt(albumId);
    }

    /**
     * Returns zero because a Song carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds Songs from a Parcel, for example
     * from an Intent's ArrayList extra; newArray makes the typed array used for parceled arrays.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }
}
