/*
 * Click handler for an online song in the ranking screen. It first takes the source from the
 * selected RankingCategory, then from sourceState if there is none. It logs the click and passes a
 * new PlayQueueBuilder with the song, the source and the captured objects to v_2.q on the captured
 * scope.
 */
package app.music.ui;

import android.content.Context;
import android.util.Log;

import app.player2.MusicPlayerViewModel;
import com.daldafen.emo.data.model.OnlineSong;
import com.daldafen.emo.data.model.RankingCategory;
import music.repository.SongRepository;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import t8.v_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SongClickAction implements Function0 {
   public final OnlineSong song;
   public final CoroutineScope scope;
   public final MutableState categoryState;
   public final MutableState sourceState;
   /**
    * playerController holds the SongRepository and repository holds the MusicPlayerViewModel;
    * PlayQueueBuilder receives them in that order.
    */
   public final SongRepository playerController;
   public final MusicPlayerViewModel repository;
   public final MutableState queueState;
   public final Context context;

   public SongClickAction(OnlineSong song, CoroutineScope scope, MutableState categoryState,
                          MutableState sourceState, SongRepository playerController,
                          MusicPlayerViewModel repository, MutableState queueState, Context context) {
      this.song = song;
      this.scope = scope;
      this.categoryState = categoryState;
      this.sourceState = sourceState;
      this.playerController = playerController;
      this.repository = repository;
      this.queueState = queueState;
      this.context = context;
   }

   public Object invoke() {
      RankingCategory category = (RankingCategory)this.categoryState.getValue();
      String source = category != null ? category.getSource() : null;
      // Falls back when no category is selected or the selected category's getSource() returns
      // null.
      if (source == null) {
         source = (String)this.sourceState.getValue();
      }

      OnlineSong song = this.song;
      String name = song.getName();
      // A null song name appears as "null" in the log, because string concatenation handles it.
      Log.d("RankingScreen", "Song clicked: " + name + ", starting to parse and create queue");

      // source can still be null here if sourceState also holds null; the last constructor
      // argument is null.
      PlayQueueBuilder builder = new PlayQueueBuilder(this.playerController, song, this.repository, this.queueState, source, this.context, null);
      v_2.q(this.scope, null, builder, 3);
      return Unit.INSTANCE;
   }
}
