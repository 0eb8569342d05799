/*
 * Comparator whose sortKey chooses what it orders, always ascending. Key 0 compares LyricLine
 * objects by time, and any other key compares File objects by lastModified.
 */
package app.data;

import java.io.File;
import java.util.Comparator;

import app.music.ui.LyricLine;

import kotlin.comparisons.ComparisonsKt;

public final class FileOrderComparator implements Comparator {
    public final int sortKey;

    public FileOrderComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 0:
                LyricLine firstLine = (LyricLine) obj;
                LyricLine secondLine = (LyricLine) obj2;
                return ComparisonsKt.compareValues(firstLine.getTime(), secondLine.getTime());
            // Every nonzero key ends up here and casts to File, so a file modified at 1000 sorts
            // before one modified at 2000.
            default:
                File firstFile = (File) obj;
                File secondFile = (File) obj2;
                return ComparisonsKt.compareValues(firstFile.lastModified(), secondFile.lastModified());
        }
    }
}
