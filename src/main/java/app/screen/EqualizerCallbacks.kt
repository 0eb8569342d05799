/*
 * Dispatches a one-argument callback to a player action picked by the constructor's index. Indices
 * 1, 2 and 5 toggle the equalizer, set the first band's gain, or remove a song from the queue;
 * every other index casts the argument to Long and seeks to it. Each equalizer change first writes
 * a copy of equalizerState and then, inside a try block, pushes the value to the live equalizer if
 * there is one. The UI state therefore changes even when the equalizer is absent or throws. Every
 * branch returns Unit.
 */
package app.screen

import android.util.Log

import com.daldafen.emo.ui.screen.LocalSong

import app.player2.MusicPlayerViewModel
import app.player2.PlayMode

/**
 * index is fixed per instance, so each instance acts as exactly one callback. p1 must already have
 * the type its branch casts to, or the cast throws ClassCastException.
 */
class EqualizerCallbacks(private val player: MusicPlayerViewModel, private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> player.seekTo(p1 as Long)

// ==================== 均衡器回调（文件内行为类） ====================

            1 -> {
                val enabled = p1 as Boolean
                player.equalizerState.value = player.equalizerState.value.copy(enabled = enabled)

                // Exceptions from the equalizer are swallowed, and the state written above is not
                // rolled back.
                try {
                    player.equalizer?.let { eq ->
                        eq.enabled = enabled
                        Log.d("AudioEqualizer", "Enabled=$enabled (session=${eq.sessionId})")
                    }
                } catch (e: Exception) {
                    // 均衡器未初始化或出错，忽略
                }
            }

            2 -> {
                val dB = p1 as Float
                val state = player.equalizerState.value
                // Only band 0 gets the new gain: bands [a, b, c] with dB 3f become [a(gain=3), b,
                // c]. The state stores dB as given; only the value sent to the equalizer is
                // clamped.
                val newBands = state.bands.mapIndexed { i, band ->
                    if (i == 0) band.copy(gain = dB) else band
                }
                player.equalizerState.value = state.copy(bands = newBands)

                try {
                    player.equalizer?.let { eq ->
                        // 第一个频带的增益限制在 -12..12 dB
                        if (eq.bandGains.size > 0) {
                            // 15f becomes 12f and -20f becomes -12f. The size check skips an
                            // equalizer that reports no bands.
                            eq.bandGains[0] = dB.coerceIn(-12f, 12f)
                            Log.d("AudioEqualizer", "setBandGain[${0}]=$dB dB")
                        }
                    }
                } catch (e: Exception) {
                    // 忽略
                }
            }

            3 -> player.seekTo(p1 as Long)

            4 -> player.seekTo(p1 as Long)

            5 -> {
                val songToRemove = p1 as LocalSong
                val updatedQueue = player.queue.value.toMutableList()
                // The song is matched with equals, and the first occurrence is taken. A song that
                // is not in the queue changes nothing, but the save below still runs.
                var index = updatedQueue.indexOf(songToRemove)
                if (index != -1) {
                    updatedQueue.removeAt(index)

                    // 更新队列
                    player.queue.value = updatedQueue

                    // 如果是随机模式，重建随机队列
                    if (player.playMode.value == PlayMode.SHUFFLE) {
                        player.rebuildShuffleQueue()
                    }

                    // 调整当前播放索引（如果被删除的歌曲在当前播放歌曲之前）
                    if (index < player.currentIndex.value) {
                        // Removing a song before the playing one shifts it down a slot. Removing
                        // index 1 while index 3 plays leaves the same song playing at index 2.
                        player.currentIndex.value -= 1
                    } else if (index == player.currentIndex.value) {
                        // 当前播放的歌曲被删除了，需要处理播放逻辑
                        if (updatedQueue.isNotEmpty()) {
                            // 如果删除的是当前歌曲，切换到下一首（如果存在）
                            if (index >= updatedQueue.size) {
                                // Removing the last song while it plays wraps to the start. With a
                                // queue of 4 playing index 3, the size drops to 3, so 3 >= 3
                                // resets the index to 0. Otherwise the song that slid into the
                                // removed slot plays.
                                index = 0
                            }
                            player.currentIndex.value = index
                            // 继续播放队列中的下一首歌曲
                            player.playSong(updatedQueue[index])
                        } else {
                            // 队列空了，重置播放状态
                            player.resetPlayback()
                        }
                    }
                    // 如果删除的歌曲在当前播放歌曲之后，索引不需要调整
                }

                // 保存状态
                player.saveCurrentState()
            }

            6 -> player.seekTo(p1 as Long)

            else -> player.seekTo(p1 as Long)
        }
        return Unit
    }
}
