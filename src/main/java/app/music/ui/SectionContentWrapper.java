/*
 * Passes onAction and content to MusicScreens.RankingScreen when kind is 0, and to
 * ImportDialogs.importPlaylistDialog for any other kind. The caller's changed argument is unboxed
 * but not used.
 */
package app.music.ui;

import app.ui.screen.MusicScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.d_2;
import kotlin.Unit;

public final class SectionContentWrapper implements Function2 {
   public final int kind;
   public final Function0 onAction;
   public final Function2 content;

   /**
    * The third parameter is accepted but not stored.
    */
   public SectionContentWrapper(Function0 onAction, Function2 content, int unused, int kind) {
      this.kind = kind;
      this.onAction = onAction;
      this.content = content;
   }

   public Object invoke(Object composer, Object changed) {
      Unit result;
      int flags;
      switch(this.kind) {
      case 0:
         ((Integer)changed).intValue();
         flags = d_2.Y(1);
         MusicScreens.RankingScreen(this.onAction, this.content, (Composer)composer, flags);
         break;
      default:
         ((Integer)changed).intValue();
         // The dialog branch passes 7 to d_2.Y where the ranking branch passes 1.
         flags = d_2.Y(7);
         ImportDialogs.importPlaylistDialog(this.onAction, this.content, (Composer)composer, flags);
      }

      result = Unit.INSTANCE;
      return result;
   }
}
