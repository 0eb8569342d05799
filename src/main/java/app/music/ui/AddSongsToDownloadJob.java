/*
 * When run, this coroutine body stores the song count in a Compose state, passes the queue list to
 * DownloadManager.addBatchToDownloads and shows a long toast that includes the count. invoke
 * builds a fresh copy through create and calls invokeSuspend on it straight away. invokeSuspend
 * has no suspension point, so all three steps finish within that one call.
 */
package app.music.ui;

import android.content.Context;
import android.widget.Toast;

import com.daldafen.emo.data.model.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public final class AddSongsToDownloadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List songs;
    public final Context context;
    /**
     * The count that is stored and shown comes from songs, but the list handed to the download
     * manager is queue. Nothing here checks that the two lists match.
     */
    public final ArrayList queue;
    public final androidx.compose.runtime.MutableState state;

    public AddSongsToDownloadJob(List songs, Context context, ArrayList queue, androidx.compose.runtime.MutableState progressState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.songs = songs;
        this.context = context;
        this.queue = queue;
        this.state = progressState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation){
        return new AddSongsToDownloadJob(this.songs, this.context, this.queue, this.state, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        AddSongsToDownloadJob job = (AddSongsToDownloadJob) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.screen.AppScreens.throwOnFailure(result);
        int totalCount = this.songs.size();
        // The state is set before anything is queued. For example, 12 songs sets it to 12 even if
        // addBatchToDownloads then throws.
        this.state.setValue(Integer.valueOf(totalCount));
        DownloadManager.INSTANCE.addBatchToDownloads(this.context, this.queue);
        // A duration argument of 1 is Toast.LENGTH_LONG. The count is read again from songs here
        // rather than reusing totalCount.
        Toast.makeText(this.context, "已添加 " + this.songs.size() + " 首歌曲到下载队列", 1).show();
        return x7.n_2.a;
    }
}
