/*
 * Shows lyrics in a floating window over other apps, driven entirely by intent actions. onCreate
 * gets the WindowManager and, on Android 8+, the notification channel. SHOW_LYRICS makes the
 * service foreground, adds a DesktopLyricsView and starts a coroutine job for it. HIDE_LYRICS
 * undoes those steps and stops the service. UPDATE_SETTINGS and UPDATE_LYRICS only touch a view
 * that is already shown. A non-null lyricsView marks the overlay as present, and onDestroy tears
 * down the view, the job and the scope.
 */
package com.daldafen.emo.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.WindowManager

import androidx.core.app.NotificationCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import music.lyrics.DesktopLyricsView
import music.lyrics.LyricsStartJob

class DesktopLyricsService : Service() {

    /**
     * Runs on the main thread so that the view can be touched. SupervisorJob keeps one failed
     * child from cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private lateinit var windowManager: WindowManager
    /**
     * Null means no overlay is attached. SHOW_LYRICS checks this so the view is never added twice.
     */
    @JvmField var lyricsView: DesktopLyricsView? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var lyricsJob: Job? = null
    /**
     * Guards against calling startForeground or stopForeground twice.
     */
    private var isForeground = false

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Log.d("DesktopLyricsService", "DesktopLyricsService created")
        // Runs before any onStartCommand, so the lateinit windowManager is set before the actions
        // use it.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "desktop_lyrics" must match the one given to NotificationCompat.Builder in
            // SHOW_LYRICS. Low importance keeps the notification silent.
            val channel = NotificationChannel(
                "desktop_lyrics",
                "桌面歌词",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = "用于保持桌面歌词在后台运行"
            channel.setShowBadge(false)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            Log.d("DesktopLyricsService", "Notification channel created: desktop_lyrics")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal errors are only logged, so the job and the scope below are still cancelled.
        lyricsView?.let {
            try {
                windowManager.removeView(it)
            } catch (e: Exception) {
                Log.e("DesktopLyricsService", "Error removing lyrics view in onDestroy", e)
            }
        }
        lyricsJob?.cancel()
        // Cancelling the scope also cancels any child job still running in it.
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("DesktopLyricsService", "onStartCommand: action=${intent?.action}")
        // A null intent, for example after a sticky restart, or an unknown action matches no
        // branch and falls through to START_STICKY.
        when (intent?.action) {
            "SHOW_LYRICS" -> {
                Log.d("DesktopLyricsService", "SHOW_LYRICS action received")
                // 启动前台服务
                if (!isForeground) {
                    try {
                        val notification = NotificationCompat.Builder(this, "desktop_lyrics")
                            .setContentTitle("桌面歌词")
                            .setContentText("正在显示桌面歌词")
                            .setSmallIcon(2131230947)
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setOngoing(true)
                            .build()
                        startForeground(9527, notification)
                        Log.d("DesktopLyricsService", "Started foreground with notification")
                    } catch (e: Exception) {
                        Log.e("DesktopLyricsService", "Failed to start foreground", e)
                    }
                    isForeground = true
                }

                // A repeated SHOW_LYRICS returns here once the service is foreground, leaving the
                // existing view and job untouched.
                if (lyricsView != null) {
                    Log.d("DesktopLyricsService", "Lyrics view already shown")
                    return START_STICKY
                }
                try {
                    // 创建歌词View
                    val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    } else {
                        @Suppress("DEPRECATION")
                        WindowManager.LayoutParams.TYPE_PHONE
                    }

                    layoutParams = WindowManager.LayoutParams().apply {
                        this.type = type
                        format = android.graphics.PixelFormat.TRANSLUCENT
                        // Not focusable, so key input stays with the app underneath. NO_LIMITS
                        // lets the window extend past the screen edges.
                        this.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        width = WindowManager.LayoutParams.WRAP_CONTENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                        // With TOP|START, x and y are offsets from the top-left corner. Here x = 0
                        // and y = 200 place the view 200 px below the top edge.
                        gravity = Gravity.TOP or Gravity.START
                        x = 0
                        y = 200 // 默认位置
                    }

                    // 读取颜色设置
                    val prefs = getSharedPreferences("download_settings", Context.MODE_PRIVATE)
                    // The same preference read by UPDATE_SETTINGS; white when none is saved.
                    val color = prefs.getInt("desktop_lyrics_color", android.graphics.Color.WHITE)

                    lyricsView = DesktopLyricsView(this, windowManager, layoutParams!!, color)

                    // addView throws if overlay permission is missing. The catch below then resets
                    // lyricsView so that a later SHOW_LYRICS tries again.
                    windowManager.addView(lyricsView, layoutParams)
                    Log.d("DesktopLyricsService", "Desktop lyrics view added to window manager")

                    lyricsJob?.cancel()
                    lyricsJob = scope.launch {
                        // LyricsStartJob launches the lyrics and position collectors in this job.
                        (LyricsStartJob(this@DesktopLyricsService, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                        // The loop keeps lyricsJob active until HIDE_LYRICS or onDestroy cancels
                        // it.
                        while (true) {
                            delay(400)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("DesktopLyricsService", "Failed to show lyrics view", e)
                    e.printStackTrace()
                    lyricsView = null
                }
            }
            "HIDE_LYRICS" -> {
                Log.d("DesktopLyricsService", "HIDE_LYRICS action received")
                lyricsView?.let {
                    try {
                        windowManager.removeView(it)
                        // The reference is cleared and the job cancelled only after removeView
                        // succeeds. On an exception, both stay as they were.
                        lyricsView = null
                        Log.d("DesktopLyricsService", "Desktop lyrics view removed")
                        lyricsJob?.cancel()
                        lyricsJob = null
                    } catch (e: Exception) {
                        Log.e("DesktopLyricsService", "Failed to hide lyrics view", e)
                    }
                }

                // 取消前台服务
                if (isForeground) {
                    // true also removes the ongoing notification.
                    stopForeground(true)
                    isForeground = false
                }
                // Nothing is left to show: the service ends with the overlay.
                stopSelf()
            }
            "UPDATE_SETTINGS" -> {
                val prefs = getSharedPreferences("download_settings", Context.MODE_PRIVATE)
                val color = prefs.getInt("desktop_lyrics_color", android.graphics.Color.WHITE)
                // Recolors only a view that is shown. Otherwise the saved color is read at the
                // next SHOW_LYRICS.
                lyricsView?.lyricsTextView?.setTextColor(color)
            }
            "com.daldafen.emo.action.UPDATE_LYRICS" -> {
                // The action matched, so the intent is non-null here. A missing text becomes empty
                // and a missing position becomes 0.
                val lyrics = intent!!.getStringExtra("lyrics") ?: ""
                val songTitle = intent.getStringExtra("song_title") ?: "未知歌曲"
                val currentPosition = intent.getLongExtra("current_position", 0L)
                val duration = intent.getLongExtra("duration", 0L)
                
                Log.d("DesktopLyricsService", "Updating lyrics for: $songTitle")
                // Does nothing when no overlay is shown.
                lyricsView?.updateLyrics(lyrics, songTitle, currentPosition)
            }
        }
        return START_STICKY
    }
}
