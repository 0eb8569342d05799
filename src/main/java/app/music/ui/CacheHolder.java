package app.music.ui;

public abstract class CacheHolder {
    public static final BitmapLruCache cache;

    static {
        // an eighth of the heap limit, in kilobytes
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        // For a 256 MiB heap limit: 268435456 / 1024 / 8 = 32768.
        cache = new BitmapLruCache(cacheSize, 0);
    }
}
