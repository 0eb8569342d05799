/*
 * Runs the app's playback as a Media3 session service that owns one ExoPlayer and the MediaSession
 * wrapping it. onCreate reads a stored flag that picks between mixed mode, where neither the
 * player nor the service asks for audio focus, and exclusive mode, where both do. It then builds
 * the player and session, publishes the player's audio session id in the session extras, requests
 * focus and registers a becoming-noisy receiver. An UPDATE_AUDIO_FOCUS_MODE start command flips
 * the flag, saves it and swaps in a newly built player that keeps the queue and position, because
 * focus handling is fixed when a player is built. onDestroy unregisters the receiver, abandons
 * focus, then releases the session and player.
 */
package com.daldafen.emo.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import j.BecomingNoisyReceiver
import q2.PlatformCompat
import music.lyrics.AudioFocusListener

/**
 * 音乐播放服务类
 * 继承自MediaSessionService，用于管理音乐播放会话
 */
@UnstableApi
class MusicService : MediaSessionService() {
    /** 媒体会话实例，用于管理播放会话 */
    private var session: MediaSession? = null
    /** ExoPlayer播放器实例，用于实际的音频播放 */
    private lateinit var exoPlayer: ExoPlayer
    /** 音频管理器，用于管理音频焦点 */
    private lateinit var audioManager: AudioManager
    /** 音频焦点请求 */
    private var audioFocusRequest: AudioFocusRequest? = null
    /** 低版本音频焦点监听器，释放焦点时需传入同一实例 */
    private var legacyFocusListener: AudioFocusListener? = null

    /** 混合播放模式标志（true=混合播放模式，不进行音频焦点管理；false=独占焦点模式，进行音频焦点管理） */
    private var mixedPlaybackMode = false

    /** 标记是否已注册NoisyReceiver，用于onDestroy中安全反注册，避免IllegalArgumentException */
    private var receiverRegistered = false

    /**
     * 请求音频焦点方法
     * 根据混合播放模式标志决定是否请求音频焦点
     * 混合播放模式：不请求音频焦点
     * 独占焦点模式：请求音频焦点，独占音频输出
     */
    private fun requestAudioFocus() {
        android.util.Log.d("MusicService", "设置音频焦点, 混合播放模式: $mixedPlaybackMode")

        // mixedPlaybackMode is read at call time, so callers must set it first, as onCreate and
        // onStartCommand both do before calling here.
        if (mixedPlaybackMode) {
            // 混合播放模式：不请求音频焦点
            android.util.Log.d("MusicService", "✅ 混合播放模式已启用（不处理音频焦点）")
        } else {
            // 独占焦点模式：请求音频焦点，独占音频输出
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 构建音频属性
                val playbackAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()

                // 创建焦点变化监听器
                val focusChangeListener = AudioFocusListener(0)

                // 构建音频焦点请求
                audioFocusRequest = PlatformCompat.configureFocusBuilder(
                    PlatformCompat.newFocusRequestBuilder().setAudioAttributes(playbackAttributes)
                )
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build()

                // 请求焦点并检查结果
                val result = audioManager.requestAudioFocus(audioFocusRequest!!)
                // Each call on API 26+ builds a new request and overwrites audioFocusRequest, so
                // any earlier request has to be abandoned first, as onStartCommand does; any
                // result other than AUDIOFOCUS_REQUEST_GRANTED is logged as rejected.
                android.util.Log.d("MusicService", "✅ 独占焦点模式已启用，焦点请求结果: ${if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) "成功" else "被拒绝"}")
            } else {
                // 低版本兼容处理
                val listener = AudioFocusListener(1)
                legacyFocusListener = listener
                @Suppress("DEPRECATION")
                val result = audioManager.requestAudioFocus(
                    listener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
                android.util.Log.d("MusicService", "✅ 独占焦点模式已启用（低版本），焦点请求结果: ${if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) "成功" else "被拒绝"}")
            }
        }
    }

    /**
     * 释放音频焦点方法
     */
    private fun abandonAudioFocus() {
        // Branches on the same API level as requestAudioFocus, so the kind of registration
        // released matches the kind that was made; on API 26+ nothing happens while no request has
        // been stored, as in mixed mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let {
                PlatformCompat.abandonFocusRequest(audioManager, it)
                android.util.Log.d("MusicService", "已放弃音频焦点请求")
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(legacyFocusListener)
            android.util.Log.d("MusicService", "已放弃音频焦点（低版本）")
        }
    }

    /**
     * 服务创建时调用
     * 初始化播放器和媒体会话
     */
    override fun onCreate() {
        super.onCreate()
        android.util.Log.d("MusicService", "MusicService onCreate")
        
        // 初始化音频管理器
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        
        // 读取混合播放模式设置
        val prefs = getSharedPreferences("download_settings", Context.MODE_PRIVATE)
        // The stored key is named exclusive_audio_focus, yet its value goes straight into
        // mixedPlaybackMode: true selects mixed playback and the default false selects exclusive
        // focus, the same mapping onStartCommand writes back.
        val exclusiveAudioFocus = prefs.getBoolean("exclusive_audio_focus", false)
        android.util.Log.d("DownloadSettings", "getExclusiveAudioFocus: $exclusiveAudioFocus (true=混合播放, false=独占焦点)")
        mixedPlaybackMode = exclusiveAudioFocus
        android.util.Log.d("MusicService", "混合播放模式初始化: $mixedPlaybackMode")
        
        // 创建ExoPlayer实例
        // 根据混合播放模式配置handleAudioFocus参数
        // 混合播放模式：handleAudioFocus=false，不请求音频焦点
        // 独占焦点模式：handleAudioFocus=true，请求音频焦点
        exoPlayer = ExoPlayer.Builder(this)
            .setAudioAttributes(
                androidx.media3.common.AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                !mixedPlaybackMode  // handleAudioFocus: 混合播放模式不处理焦点
            )
            .build()
            // The session activity is the package's launch intent wrapped in an immutable
            // PendingIntent with request code 0; if the package has no launch intent, the session
            // is built without one.
            session = MediaSession.Builder(this, exoPlayer)
                .apply { packageManager.getLaunchIntentForPackage(packageName)?.let { setSessionActivity(PendingIntent.getActivity(this@MusicService, 0, it, PendingIntent.FLAG_IMMUTABLE)) } }
                .build()
        // Must come after the session is built, since reportAudioSession writes into session and
        // does nothing while it is null.
        reportAudioSession()
        
        // 请求音频焦点
        requestAudioFocus()
        
        // 监听音频输出设备变化
        val filter = IntentFilter(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // receiverRegistered is set only after either registration call returns, so onDestroy
        // unregisters only a receiver that was actually registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformCompat.registerReceiverCompat(this, becomingNoisyReceiver, filter)
        } else {
            registerReceiver(becomingNoisyReceiver, filter)
        }
        // 记录注册状态
        receiverRegistered = true
    }
    
    /**
     * Publishes the player's audio session id in the session extras, where the view model's
     * controller reads it for the equalizer (PlayerListener.onAudioSessionIdChanged).
     */
    private fun reportAudioSession() {
        // Replaces the session extras with a bundle holding only this key, read from whatever
        // player exoPlayer currently references, so it must be called again whenever the player is
        // replaced.
        session?.setSessionExtras(android.os.Bundle().apply { putInt(AUDIO_SESSION_ID, exoPlayer.audioSessionId) })
    }

    companion object {
        /** Session-extras key of the player's audio session id. */
        const val AUDIO_SESSION_ID = "audio_session_id"
    }

    /**
     * 音频设备变化接收器
     */
    private val becomingNoisyReceiver = BecomingNoisyReceiver(this, 1)

    /**
     * 服务销毁时调用
     * 释放资源
     */
    override fun onDestroy() {
        android.util.Log.d("MusicService", "MusicService onDestroy")
        // 安全反注册NoisyReceiver，仅在已注册时执行，避免IllegalArgumentException
        if (receiverRegistered) {
            // Clearing the flag after unregistering keeps a repeated onDestroy from unregistering
            // twice.
            unregisterReceiver(becomingNoisyReceiver)
            receiverRegistered = false
        }
        // 释放音频焦点
        abandonAudioFocus()
        // 释放媒体会话和播放器资源
        session?.apply {
            // Releases the session's player and then the session, and nulls the field so
            // onGetSession returns null for any later connection.
            player.release()
            release()
            session = null
        }
        exoPlayer.release()
        super.onDestroy()
    }

    /**
     * 获取媒体会话回调
     * @param controllerInfo 控制器信息（远程控制/通知栏）
     * @return 媒体会话实例
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        // Every controller receives the same single session; after onDestroy this is null, which
        // makes Media3 refuse the connection.
        return session
    }
    
    /**
     * 启动命令处理
     * @param intent 传入的Intent
     * @param flags 启动标志
     * @param startId 启动ID
     * @return 服务启动模式
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        android.util.Log.d("MusicService", "MusicService onStartCommand, action: ${intent?.action}")
        
        // 处理音频焦点模式更新
        if (intent?.action == "UPDATE_AUDIO_FOCUS_MODE") {
            // A missing extra reads as false, which switches to exclusive focus.
            val isMixedPlayback = intent.getBooleanExtra("mixed_playback_enabled", false)
            android.util.Log.d("MusicService", "收到音频焦点模式更新: $isMixedPlayback")
            
            // 更新混合播放模式标志
            mixedPlaybackMode = isMixedPlayback
            
            android.util.Log.d("MusicService", "更新音频焦点模式: $isMixedPlayback")
            
            // 更新设置
            val prefs = getSharedPreferences("download_settings", Context.MODE_PRIVATE)
            // Writes the key that onCreate reads, so the chosen mode survives a service restart.
            prefs.edit().putBoolean("exclusive_audio_focus", isMixedPlayback).apply()
            android.util.Log.d("DownloadSettings", "setExclusiveAudioFocus: $isMixedPlayback (true=混合播放, false=独占焦点)")
            
            // 应用新的配置：重新创建播放器以应用新的handleAudioFocus配置
            try {
                // 释放当前播放器
                abandonAudioFocus()
                // Queue, current index, position and play-when-ready are captured before release,
                // because a released player can no longer supply them; for example, a three-item
                // queue at index 1 and 42000 ms resumes on the second item at 42 s.
                val items = (0 until exoPlayer.mediaItemCount).map { exoPlayer.getMediaItemAt(it) }
                val index = exoPlayer.currentMediaItemIndex
                val position = exoPlayer.currentPosition
                val wasPlayWhenReady = exoPlayer.playWhenReady
                exoPlayer.release()
                
                // 创建新的播放器
                exoPlayer = ExoPlayer.Builder(this)
                    .setAudioAttributes(
                        androidx.media3.common.AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                            .build(),
                        !isMixedPlayback  // handleAudioFocus: 混合播放模式不处理焦点
                    )
                    .build()
                // The existing session switches to the new player, so connected controllers stay
                // on the same session.
                session?.setPlayer(exoPlayer)
                // With an empty queue the new player is left empty and unprepared.
                if (items.isNotEmpty()) {
                    exoPlayer.setMediaItems(items, index, position)
                    exoPlayer.playWhenReady = wasPlayWhenReady
                    exoPlayer.prepare()
                }
                // The rebuilt player may carry a different audio session id, so the extras are
                // published again for the equalizer.
                reportAudioSession()
                
                // 根据新的模式设置音频焦点
                requestAudioFocus()
                
                val modeName = if (isMixedPlayback) "混合播放" else "独占焦点"
                android.util.Log.d("MusicService", "✅ 音频焦点模式已更新: $modeName")
            } catch (e: Exception) {
                // Failures are only logged; mixedPlaybackMode and the stored preference were
                // already updated before the try block and are not reverted.
                android.util.Log.e("MusicService", "❌ 更新音频焦点模式失败", e)
            }
        }
        
        return super.onStartCommand(intent, flags, startId)
    }
}
