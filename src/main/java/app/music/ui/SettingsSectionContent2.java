/*
 * Draws PlayerComponents.PlaybackControls from an enabled flag, a PlaybackSettings and five
 * callbacks captured at construction. The caller's changed argument is unboxed but ignored. The
 * mask passed on comes from the stored changedFlags with its lowest bit forced on.
 */
package app.music.ui;

import app.player2.PlaybackSettings;
import app.ui.screen.PlayerComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.d_2;
import kotlin.Unit;

public final class SettingsSectionContent2 implements Function2 {
   public final boolean enabled;
   public final PlaybackSettings settings;
   public final Function0 onToggle;
   public final Function0 onSelect;
   public final Function0 onReset;
   public final Function0 onApply;
   public final Function0 onClose;
   /**
    * Saved at construction and reused on every invoke.
    */
   public final int changedFlags;

   public SettingsSectionContent2(boolean enabled, PlaybackSettings settings, Function0 onToggle, Function0 onSelect,
                                  Function0 onReset, Function0 onApply, Function0 onClose, int changedFlags) {
      this.enabled = enabled;
      this.settings = settings;
      this.onToggle = onToggle;
      this.onSelect = onSelect;
      this.onReset = onReset;
      this.onApply = onApply;
      this.onClose = onClose;
      this.changedFlags = changedFlags;
   }

   public Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // For example changedFlags 4 becomes 4 | 1 = 5 before d_2.Y, and 5 stays 5.
      int flags = d_2.Y(this.changedFlags | 1);
      PlayerComponents.PlaybackControls(this.enabled, this.settings, this.onToggle, this.onSelect, this.onReset,
            this.onApply, this.onClose, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
