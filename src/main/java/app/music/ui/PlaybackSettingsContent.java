/*
 * Draws PlayerComponents.SleepTimerDialog from seven values captured at construction. The caller's
 * changed argument is unboxed but not used.
 */
package app.music.ui;

import app.ui.screen.PlayerComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.d_2;
import kotlin.Unit;

public final class PlaybackSettingsContent implements Function2 {
   public final boolean enabled;
   public final int index;
   public final long seed;
   public final Function1 onChange;
   public final Function0 onSelect;
   public final Function0 onReset;
   public final Function0 onApply;

   /**
    * The last int is accepted but not stored; seed is a long and is passed through unchanged.
    */
   public PlaybackSettingsContent(boolean enabled, int index, long seed, Function1 onChange, Function0 onSelect, Function0 onReset, Function0 onApply, int unused) {
      this.enabled = enabled;
      this.index = index;
      this.seed = seed;
      this.onChange = onChange;
      this.onSelect = onSelect;
      this.onReset = onReset;
      this.onApply = onApply;
   }

   public Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // The flags come from d_2.Y with the fixed value 1797121, whatever the instance or the
      // caller passes.
      int flags = d_2.Y(1797121);
      PlayerComponents.SleepTimerDialog(enabled, index, seed, onChange, onSelect, onReset, onApply,
            (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
