/*
 * Holds four static b_2 values that pair fixed int keys with one ScreenItemLambda lambda and three
 * ComposeLambda lambdas, each with a false flag.
 */
package app.music.ui;

import e1.b_2;

public abstract class ScreenComposables {
   public static final b_2 footerKey = new b_2(-320702845, ScreenItemLambda.playItem, false);
   public static final b_2 sheetKey = new b_2(112855032, ComposeLambda.MORE_BUTTON, false);
   public static final b_2 tabKey = new b_2(-1889596622, ComposeLambda.MORE_BUTTON_2, false);
   public static final b_2 toolbarKey;

   static {
      // Assigned in the static block, which runs after the three field initializers above in
      // source order.
      toolbarKey = new b_2(28517491, ComposeLambda.FOLDER_ITEM, false);
   }
}
