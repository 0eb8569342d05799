/*
 * Holds three static b_2 values, each binding a fixed int key to a ScreenItemLambda lambda with a
 * false flag, created when the class is initialised.
 */
package app.music.ui;

import e1.b_2;

public abstract class SettingsComposables {
   public static final b_2 emptyKey = new b_2(1220452987, ScreenItemLambda.backFromPlaylist, false);
   public static final b_2 errorKey = new b_2(1906822840, ScreenItemLambda.playNextItem, false);
   public static final b_2 loadingKey = new b_2(-1063830591, ScreenItemLambda.backIconButton, false);
}
