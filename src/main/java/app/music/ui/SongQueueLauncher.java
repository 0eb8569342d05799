/*
 * On each invoke, builds a new PlaylistSongsLoader from the captured limit, view model,
 * repository, context and queue state. It then passes the loader with the captured scope to v_2.q.
 * Nothing else happens in invoke, which returns Unit.
 */
package app.music.ui;

import android.content.Context;
import app.player2.MusicPlayerViewModel;
import kotlin.jvm.functions.Function0;
import music.repository.SongRepository;
import t8.v_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SongQueueLauncher implements Function0 {
   public final CoroutineScope scope;
   /**
    * Passed unchanged as the loader's first constructor argument.
    */
   public final int limit;
   public final MusicPlayerViewModel repository;
   public final SongRepository playerController;
   public final Context context;
   public final MutableState queueState;


   public SongQueueLauncher(CoroutineScope scope, int limit, MusicPlayerViewModel repository, SongRepository playerController, Context context, MutableState queueState) {
      this.scope          = scope;
      this.limit          = limit;
      this.repository     = repository;
      this.playerController = playerController;
      this.context        = context;
      this.queueState     = queueState;
   }

   public Object invoke() {
      Context context = this.context;
      MusicPlayerViewModel repository = this.repository;
      MutableState queueState = this.queueState;
      int limit = this.limit;
      SongRepository playerController = this.playerController;
      // A new loader instance is made on every call; its last constructor argument is null.
      PlaylistSongsLoader loader = new PlaylistSongsLoader(limit, repository, playerController, context, queueState, null);
      v_2.q(this.scope, null, loader, 3);
      return Unit.INSTANCE;
   }
}
