/*
 * Holds thirteen static b_2 values, each pairing a fixed int key with a lambda from
 * ScreenItemLambda or ComposeLambda and a false flag. All are created once, in the static
 * initializer, when the class is initialised.
 */
package app.music.ui;

import e1.b_2;

/**
 * Abstract and never instantiated here; only the static fields are used.
 */
public abstract class MainComposables {
   public static final b_2 buttonKey;
   public static final b_2 chipKey;
   public static final b_2 coverKey;
   public static final b_2 dialogKey;
   public static final b_2 dividerKey;
   public static final b_2 emptyStateKey;
   public static final b_2 headerKey;
   public static final b_2 iconKey;
   public static final b_2 listItemKey;
   public static final b_2 lyricsKey;
   public static final b_2 menuKey;
   public static final b_2 playerKey;
   public static final b_2 progressKey;

   static {
      headerKey = new b_2(1182184343, ScreenItemLambda.backFromSettings, false);
      dividerKey = new b_2(-78793304, ScreenItemLambda.moreItem, false);
      emptyStateKey = new b_2(-850299733, ScreenItemLambda.previousTrackItem, false);
      listItemKey = new b_2(1719825325, ScreenItemLambda.nextTrackItem, false);
      buttonKey = new b_2(-1290079442, ScreenItemLambda.queueItem, false);
      chipKey = new b_2(19488194, ScreenItemLambda.dividerItem, false);
      iconKey = new b_2(1786203335, ScreenItemLambda.locateItem, false);
      // These four entries take their lambdas from ComposeLambda; the others take theirs from
      // ScreenItemLambda.
      playerKey = new b_2(-1383625881, ComposeLambda.CLEAR_BUTTON, false);
      lyricsKey = new b_2(289765402, ComposeLambda.CANCEL_TIMER_BUTTON, false);
      coverKey = new b_2(599870499, ComposeLambda.START_TIMER_BUTTON, false);
      progressKey = new b_2(1904911617, ComposeLambda.CLOSE_BUTTON, false);
      menuKey = new b_2(1935433670, ScreenItemLambda.timerCloseItem, false);
      dialogKey = new b_2(925601434, ScreenItemLambda.removeItem, false);
   }
}
