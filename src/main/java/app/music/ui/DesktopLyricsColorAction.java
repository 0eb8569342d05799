/*
 * Handles a picked desktop-lyrics colour. It puts the colour into colorState, saves it as an int
 * under "desktop_lyrics_color" in the view model's preferences, and sends DesktopLyricsService an
 * "UPDATE_SETTINGS" intent. Last, it hides the picker by setting visibleState to false.
 */
package app.music.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.data.DownloadSettings;
import com.daldafen.emo.service.DesktopLyricsService;
import kotlin.jvm.functions.Function1;
import p1.s0_2;
import p1.x_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class DesktopLyricsColorAction implements Function1 {
   public final DownloadSettings viewModel;
   public final Context context;
   public final MutableState colorState;
   public final MutableState visibleState;

   public DesktopLyricsColorAction(DownloadSettings viewModel, Context context,
                                   MutableState colorState, MutableState visibleState) {
      this.viewModel = viewModel;
      this.context = context;
      this.colorState = colorState;
      this.visibleState = visibleState;
   }

   public Object invoke(Object color) {
      // The argument must be an x_2, or the cast throws; its long field is wrapped in a new x_2
      // before it is stored in state.
      long colorValue = ((x_2) color).a;
      Context ctx = this.context;

      x_2 selectedColor = new x_2(colorValue);
      this.colorState.setValue(selectedColor);

      int argb = s0_2.A(colorValue);
      // apply() queues the preference write without blocking the caller.
      this.viewModel.prefs.edit().putInt("desktop_lyrics_color", argb).apply();

      // A failing startService call is logged and swallowed, so the color stays saved and the
      // picker still closes.
      try {
         Intent intent = new Intent(ctx, DesktopLyricsService.class);
         intent.setAction("UPDATE_SETTINGS");
         ctx.startService(intent);
      } catch (Exception e) {
         Log.e("DownloadSettings", "Failed to update lyrics color", e);
      }

      // Runs whether or not the service call succeeded.
      this.visibleState.setValue(false);
      return Unit.INSTANCE;
   }
}
