/*
 * Gson TypeToken subclass that keeps the generic type List<PersistedQueueEntry>, so Gson can
 * convert JSON to and from that list type despite type erasure.
 */
package app.music.ui;

import app.player2.PersistedQueueEntry;
import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class SongListTypeToken extends TypeToken<List<PersistedQueueEntry>> {
}
