/*
 * Draws PlayerComponents.PlayQueueSheet with the song, song list, index and four callbacks
 * captured at construction. The caller's changed argument is unboxed but not used. The flags
 * passed on come from the stored changedFlags with its lowest bit set.
 */
package app.music.ui;

import app.ui.screen.PlayerComponents;
import com.daldafen.emo.ui.screen.LocalSong;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.d_2;
import kotlin.Unit;

public final class LocalSongScreenContent implements Function2 {
   /**
    * Mask saved at construction; it is reused on every invoke instead of the changed value passed
    * in.
    */
   public final int changedFlags;
   public final LocalSong song;
   public final List songs;
   public final int index;
   public final Function0 onBack;
   public final Function1 onPlay;
   public final Function1 onDelete;
   public final Function0 onShare;

   public LocalSongScreenContent(LocalSong song, List songs, int index, Function0 onBack, Function1 onPlay, Function1 onDelete, Function0 onShare, int changedFlags) {
      this.song = song;
      this.songs = songs;
      this.index = index;
      this.onBack = onBack;
      this.onPlay = onPlay;
      this.onDelete = onDelete;
      this.onShare = onShare;
      this.changedFlags = changedFlags;
   }

   public Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // The lowest bit is always set before d_2.Y: for example changedFlags 6 gives 6 | 1 = 7, and
      // 7 stays 7.
      int flags = d_2.Y(this.changedFlags | 1);
      PlayerComponents.PlayQueueSheet(this.song, this.songs, this.index, this.onBack, this.onPlay, this.onDelete, this.onShare, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
