/*
 * Draws a RankingCategory and its onSelect callback as MusicScreens.RankingCard when kind is 0, or
 * as ComposeComponents.RankingCategoryCard for any other kind. Both branches pass flags from
 * d_2.Y(1).
 */
package app.music.ui;

import app.ui.screen.ComposeComponents;
import app.ui.screen.MusicScreens;
import com.daldafen.emo.data.model.RankingCategory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.d_2;
import kotlin.Unit;

public final class RankingCategoryContent implements Function2 {
   public final int kind;
   public final RankingCategory category;
   public final Function0 onSelect;

   /**
    * The third parameter is discarded and the fourth becomes kind.
    */
   public RankingCategoryContent(RankingCategory category, Function0 onSelect, int unused, int type) {
      this.kind = type;
      this.category = category;
      this.onSelect = onSelect;
   }

   public Object invoke(Object composer, Object changed) {
      Unit result;
      int flags;
      switch(kind) {
      case 0:
         ((Integer)changed).intValue();
         flags = d_2.Y(1);
         MusicScreens.RankingCard(category, onSelect, (Composer)composer, flags);
         break;
      default:
         ((Integer)changed).intValue();
         flags = d_2.Y(1);
         ComposeComponents.RankingCategoryCard(category, onSelect, (Composer)composer, flags);
      }

      result = Unit.INSTANCE;
      return result;
   }
}
