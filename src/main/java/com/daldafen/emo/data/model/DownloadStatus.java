package com.daldafen.emo.data.model;

import entries.EntryList;

import enums.EnumSupport;

public enum DownloadStatus {
    PENDING,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    PAUSED;

    /**
     * Built once from values() and shared by every call to getEntries.
     */
    private static final EntryList $ENTRIES = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
