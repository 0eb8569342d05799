/*
 * One composable body serves three home-screen sections, chosen by kind: 0 draws BannerCarousel
 * from a List, 1 draws BannerSection from a HomeViewModel, and any other value draws
 * HotSearchSection from a Function1. payload is cast to the type that kind expects, so a
 * mismatched payload and kind throw ClassCastException.
 */
package app.music.ui;

import app.player2.HomeViewModel;
import app.ui.screen.MusicScreens;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.d_2;
import kotlin.Unit;

public final class ListContentWrapper implements Function2 {
   public final int kind;
   public final Object payload;

   /**
    * The middle int is accepted but not stored.
    */
   public ListContentWrapper(Object payload, int unused, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   public Object invoke(Object composer, Object changed) {
      Unit result;
      switch(this.kind) {
      case 0:
         ((Integer)changed).intValue();
         int carouselFlags = d_2.Y(1);
         MusicScreens.BannerCarousel((List)this.payload, (Composer)composer, carouselFlags);
         result = Unit.INSTANCE;
         break;
      case 1:
         ((Integer)changed).intValue();
         // This branch passes 9 to d_2.Y where the other two pass 1.
         int bannerFlags = d_2.Y(9);
         MusicScreens.BannerSection((HomeViewModel)this.payload, (Composer)composer, bannerFlags);
         result = Unit.INSTANCE;
         break;
      default:
         ((Integer)changed).intValue();
         int hotSearchFlags = d_2.Y(1);
         MusicScreens.HotSearchSection((Function1)this.payload, (Composer)composer, hotSearchFlags);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
