/*
 * Loads a song through the search client at the "exhigh" level and passes it to onPlay only when
 * it has a play URL; otherwise a message goes to onError.
 */
package app.player2

import com.daldafen.emo.data.model.OnlineSong

internal suspend fun playSong(viewModel: SearchViewModel, song: OnlineSong, onError: (String) -> Unit,
                             onPlay: (OnlineSong) -> Unit
) {
    try {
        viewModel.searchClient.fetchLyrics(song, "exhigh").fold({ loaded ->
            if (!loaded.playUrl.isNullOrEmpty()) {
                onPlay(loaded)
            } else {
                onError("无法获取播放链接")
            }
        }, { throwable ->
            onError(throwable.message ?: "解析失败")
        })
    } catch (e: Exception) {
        onError(e.message ?: "解析时发生未知错误")
    }
}
