package app.music.ui;

import android.content.Context;
import android.widget.Toast;

import com.daldafen.emo.data.model.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public final class AddSongsToDownloadJob extends d8.j_2 implements k8.e_2 {
    public final List songs;
    public final Context context;
    public final ArrayList queue;
    public final androidx.compose.runtime.MutableState state;

    public AddSongsToDownloadJob(List songs, Context context, ArrayList queue, androidx.compose.runtime.MutableState progressState, b8.d_2 continuation) {
        super(2, continuation);
        this.songs = songs;
        this.context = context;
        this.queue = queue;
        this.state = progressState;
    }

    @Override
    public final b8.d_2 create(Object receiver, b8.d_2 continuation){
        return new AddSongsToDownloadJob(this.songs, this.context, this.queue, this.state, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        AddSongsToDownloadJob job = (AddSongsToDownloadJob) create((t8.u_2) receiver, (b8.d_2) continuation);
        x7.n_2 unit = x7.n_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        c8.a_2 suspended = c8.a_2.COROUTINE_SUSPENDED;
        app.ui.screen.AppScreens.throwOnFailure(result);
        // state receives the count before the batch is added, so it holds the total even if
        // addBatchToDownloads throws.
        int totalCount = this.songs.size();
        this.state.setValue(Integer.valueOf(totalCount));
        // The batch passed is queue, while both counts come from songs.
        DownloadManager.INSTANCE.addBatchToDownloads(this.context, this.queue);
        // Duration 1 equals Toast.LENGTH_LONG. For 3 songs the text reads "已添加 3 首歌曲到下载队列".
        Toast.makeText(this.context, "已添加 " + this.songs.size() + " 首歌曲到下载队列", 1).show();
        return x7.n_2.a;
    }
}
