package music.lyrics

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.service.DesktopLyricsService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The name DesktopLyricsService gives the overlay view. */
typealias DesktopLyricsView = LyricsWindow

/**
 * The desktop-lyrics overlay: one line of lyrics on a translucent strip, in the chosen colour, that
 * the user drags up and down. It keeps the whole LRC text ([lyrics]) and shows the line for the
 * playback position it is given.
 */
@SuppressLint("ViewConstructor")
class LyricsWindow(
    context: Context,
    private val windowManager: WindowManager,
    private val layoutParams: WindowManager.LayoutParams,
    color: Int
) : FrameLayout(context) {
    /** The LRC text of the current song ("" when there is none). */
    @JvmField
    var lyrics: String = ""

    /** The line on show. */
    @JvmField
    val lyricTextView: TextView = TextView(context).apply {
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        setShadowLayer(4f, 0f, 0f, Color.BLACK)
        setPadding(24, 12, 24, 12)
    }

    /** The service's name for [lyricTextView]. */
    val lyricsTextView: TextView get() = lyricTextView

    private var touchStartY = 0f
    private var windowStartY = 0

    init {
        setBackgroundColor(0x33000000)
        addView(lyricTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** New lyrics: keeps them and shows the line at [position], or [title] while there is no line yet. */
    fun setLyrics(lyrics: String, title: String, position: Long) {
        this.lyrics = lyrics
        val line = findLineAt(position, lyrics)
        lyricTextView.text = if (line.isEmpty()) title else line
    }

    /** The service's UPDATE_LYRICS feed. */
    fun updateLyrics(lyrics: String, title: String, position: Long) = setLyrics(lyrics, title, position)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.rawY
                windowStartY = layoutParams.y
            }
            MotionEvent.ACTION_MOVE -> {
                layoutParams.y = windowStartY + (event.rawY - touchStartY).toInt()
                if (isAttachedToWindow) {
                    windowManager.updateViewLayout(this, layoutParams)
                }
            }
        }
        return true
    }

    companion object {
        private val TIME_TAG = Regex("""\[(\d+):(\d+)(?:[.:](\d+))?]""")

        /**
         * The text of the last LRC line whose time tag is at or before [position] (ms); "" before the
         * first line. Lines without a time tag (metadata such as [ti:]) are skipped.
         */
        @JvmStatic
        fun findLineAt(position: Long, lyrics: String): String {
            var best = ""
            var bestTime = -1L
            for (raw in lyrics.lineSequence()) {
                val tags = TIME_TAG.findAll(raw).toList()
                if (tags.isEmpty()) continue
                val text = raw.substring(tags.last().range.last + 1).trim()
                for (tag in tags) {
                    val (min, sec, frac) = tag.destructured
                    val fraction = if (frac.isEmpty()) 0L else (frac + "00").substring(0, 3).toLong()
                    val time = min.toLong() * 60_000 + sec.toLong() * 1000 + fraction
                    if (time <= position && time >= bestTime) {
                        bestTime = time
                        best = text
                    }
                }
            }
            return best
        }
    }
}

/** Collects the player's lyrics and hands each text to LyricsTextJob. */
class LyricsTextCollectJob(private val viewModel: MusicPlayerViewModel, private val service: DesktopLyricsService,
                           completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        viewModel.lyrics.collect { text ->
            @Suppress("UNCHECKED_CAST")
            (LyricsTextJob(service, null) as suspend (Any?) -> Unit).invoke(text)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}

/** Collects the player's position and hands each one to LyricsPositionJob. */
class LyricsPositionCollectJob(private val viewModel: MusicPlayerViewModel, private val service: DesktopLyricsService,
                               completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        viewModel.position.collect { position ->
            @Suppress("UNCHECKED_CAST")
            (LyricsPositionJob(service, null) as suspend (Any?) -> Unit).invoke(position)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
