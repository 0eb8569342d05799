/*
 * Zero-argument callback that passes the captured DownloadItem to onDownload and returns Unit.
 */
package app.music.ui;

import com.daldafen.emo.data.model.DownloadItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DownloadItemAction2 implements Function0 {
   public final int kind;
   public final Function1 onDownload;
   public final DownloadItem item;

   public DownloadItemAction2(Function1 onDownload, DownloadItem item, int kind) {
      this.kind = kind;
      this.onDownload = onDownload;
      this.item = item;
   }

   public Object invoke() {
      // Both branches make the same call, so kind does not change behaviour here.
      switch(this.kind) {
      case 0:
         this.onDownload.invoke(this.item);
         return Unit.INSTANCE;
      default:
         this.onDownload.invoke(this.item);
         return Unit.INSTANCE;
      }
   }
}
