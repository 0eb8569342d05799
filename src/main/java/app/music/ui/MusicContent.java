/*
 * Draws one text element chosen by kind. Kind 0 shows platformCode in a style read from
 * composition local r6_2.a, and kinds 1 and 2 show it with no style argument. Any other kind turns
 * the code into a platform display name drawn with a size from h_2.M(10) and a colour from o0_2.a.
 * Each branch checks the skip condition first and calls R() instead of drawing when it holds. All
 * text goes through j6_2.b; the branches differ only in text, style, modifier, colour and mask
 * arguments.
 */
package app.music.ui;

import android.support.v4.media.session.h_2;
import androidx.compose.foundation.layout.a_2;
import i1.n_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import app.ui.layout.j6_2;
import app.ui.layout.m0_2;
import app.ui.layout.o0_2;
import app.ui.layout.q6_2;
import app.ui.layout.r6_2;
import w0.Composer;
import w0.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;

public final class MusicContent implements Function2 {
   public final int kind;
   /**
    * Shown as is by kinds 0 to 2; the default branch calls hashCode on it, so there it must not be
    * null.
    */
   public final String platformCode;

   public MusicContent(String platformCode, int kind) {
      this.kind = kind;
      this.platformCode = platformCode;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // Stays null except in kind 0, which fills it from the typography local.
      TextStyle textStyle = null;
      String label;
      switch(this.kind) {
      case 0:
         Composer titleComposer = (Composer)composerArg;
         // Skip when nothing changed and the composer allows skipping
         if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)titleComposer).D()) {
            ((ComposerImpl)titleComposer).R();
         } else {
            ProvidableCompositionLocal typographyLocal = r6_2.a;
            label = this.platformCode;
            // The style is field j of the q6_2 value that the composer returns for r6_2.a.
            textStyle = ((q6_2)((ComposerImpl)titleComposer).k(typographyLocal)).j;
            j6_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, titleComposer, 0, 0, 65534);
         }

         return Unit.INSTANCE;
      case 1:
         Composer textComposer = (Composer)composerArg;
         // Same skip test as kind 0.
         if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)textComposer).D()) {
            ((ComposerImpl)textComposer).R();
         } else {
            j6_2.b(this.platformCode, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textComposer, 0, 0, 131070);
         }

         return Unit.INSTANCE;
      case 2:
         Composer captionComposer = (Composer)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)captionComposer).D()) {
            ((ComposerImpl)captionComposer).R();
         } else {
            // Identical call to kind 1, including the 131070 mask.
            j6_2.b(this.platformCode, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionComposer, 0, 0, 131070);
         }

         return Unit.INSTANCE;
      default:
         Composer platformComposer = (Composer)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)platformComposer).D()) {
            ((ComposerImpl)platformComposer).R();
         } else {
            String code = this.platformCode;
            long fontSize = h_2.M(10);
            ProvidableCompositionLocal colorSchemeLocal = o0_2.a;
            long color = ((m0_2)((ComposerImpl)platformComposer).k(colorSchemeLocal)).a;
            // Map the platform code to its display name
            switch(code.hashCode()) {
            // The switch matches on hashCode and then equals confirms the exact code, so another
            // string with the same hash still gets the unknown label; for example "kg" hashes to
            // 107 * 31 + 103 = 3420.
            case 3420:
               if (code.equals("kg")) {
                  label = "酷狗音乐";
                  break;
               }

               label = "未知平台";
               break;
            case 3436:
               if (code.equals("kw")) {
                  label = "酷我音乐";
                  break;
               }

               label = "未知平台";
               break;
            case 3482:
               if (code.equals("mg")) {
                  label = "咪咕音乐";
                  break;
               }

               label = "未知平台";
               break;
            case 3616:
               if (code.equals("qq")) {
                  label = "QQ音乐";
                  break;
               }

               label = "未知平台";
               break;
            case 3810:
               if (code.equals("wy")) {
                  label = "网易云音乐";
                  break;
               }

               label = "未知平台";
               break;
            default:
               // Any code other than the five listed gets the unknown-platform label.
               label = "未知平台";
            }

            // Only this branch passes a modifier, from a_2.j(n_2.a, 6, 2), plus an explicit colour
            // and size, with 3120 as the mask.
            j6_2.b(label, a_2.j(n_2.a, 6, 2), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, platformComposer, 3120, 0, 131056);
         }

         return Unit.INSTANCE;
      }
   }
}
