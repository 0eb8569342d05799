package app.music.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Kept as its own subclass because Gson reads TypeToken through subclassing.
 */
public final class SongListTypeToken extends TypeToken {
}
