/*
 * Carries a list of File objects, built either from one file or from an existing list.
 */
package com.zaltenia.mp3musicplayer.event;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileList {

    /**
     * Starts as an empty ArrayList; the list constructor replaces it only when given a non-null
     * argument, so passing null leaves it empty.
     */
    public List<File> files = new ArrayList<>();

    public FileList(File file) {
        // A null file is still added, giving a one-element list that holds null.
        files.add(file);
    }

    public FileList(List<File> file) {
        if (file != null) {
            // The caller's list itself is stored, not copied, so later changes on either side show
            // up in both.
            files = file;
        }
    }
}
