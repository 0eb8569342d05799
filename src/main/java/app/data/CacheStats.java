/*
 * Immutable value holding a cache's file count and total byte size, compared by both fields; a
 * fixed constant also enters hashCode and is printed as maxSize by toString.
 */
package app.data;

import hashing.ComposeNodeInsert;

public final class CacheStats {
    public final int fileCount;
    public final long totalSize;

    public CacheStats(int fileCount, long totalSize) {
        this.fileCount = fileCount;
        this.totalSize = totalSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheStats) {
            CacheStats cacheStats = (CacheStats) obj;
            if (this.fileCount == cacheStats.fileCount && this.totalSize == cacheStats.totalSize) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // This is the same constant that toString prints as maxSize. It is identical for every
        // instance, so only fileCount and totalSize make hashes differ.
        long j = (long) 524288000;
        return Long.hashCode(j) + ComposeNodeInsert.mixHash(Integer.hashCode(this.fileCount) * 31, this.totalSize, 31);
    }

    public final String toString() {
        StringBuilder sbS = new StringBuilder("CacheStats(fileCount=");
        sbS.append(this.fileCount);
        sbS.append(", totalSize=");
        return android.support.v4.media.StringBuilders.finish(this.totalSize, ", maxSize=524288000)", sbS);
    }
}
