package com.daldafen.emo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.toSize
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reads and drives what Compose shows, through the semantics trees of every window's Compose views
 * (compose ui-test is not served here).
 */
object ComposeScreen {
    /** Lets Compose and the main looper catch up. */
    fun idle(times: Int = 5) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * A DropdownMenu's Popup polls its anchor's place on screen every frame (withInfiniteAnimationFrameNanos);
     * under Robolectric's looper that loop never lets idleFor end. As compose-ui-test does, new window
     * recomposers get an InfiniteAnimationPolicy that holds such loops; [releaseInfiniteAnimations] undoes it.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun holdInfiniteAnimations() {
        val policy = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(policy) }
    }

    @OptIn(InternalComposeUiApi::class)
    fun releaseInfiniteAnimations() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    /** Measures and lays out [root] at 1080 x [height] px, so lazy lists compose the rows that fit. */
    fun layOut(root: View, height: Int) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, height)
    }

    /**
     * [idleUntil] with a layout pass of [activity]'s window [height] px tall before each check (a LazyColumn composes
     * only the rows it measures); [done] sees the texts, which are returned.
     */
    fun idleLaidOut(activity: android.app.Activity, height: Int, done: (List<String>) -> Boolean): List<String> {
        idleUntil {
            layOut(activity.window.decorView, height)
            done(texts())
        }
        return texts()
    }

    /** Runs the main looper (and lets other threads run) until [done], for at most 200 steps. */
    fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Writes [seconds] of 8 kHz mono 16-bit silence as a WAV file to [file]. */
    fun silentWav(file: java.io.File, seconds: Double): java.io.File {
        val samples = (seconds * 8000).toInt()
        val b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        b.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(samples * 2)
        return file.apply { writeBytes(b.array()) }
    }

    /**
     * Creates the app's MusicService as Android would and registers its binder, so that the player's
     * MediaController connects to it. Destroy the returned controller at the end of the test.
     */
    fun bindMusicService(): org.robolectric.android.controller.ServiceController<com.daldafen.emo.service.MusicService> {
        val controller = org.robolectric.Robolectric.buildService(com.daldafen.emo.service.MusicService::class.java).create()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, com.daldafen.emo.service.MusicService::class.java),
            controller.get().onBind(android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE))
        )
        return controller
    }

    /** MainActivity as Android starts it: its privacy dialog, where shown, is accepted, then the [tab] is clicked. */
    fun startMain(tab: String): org.robolectric.android.controller.ActivityController<MainActivity> {
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog?)
            ?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.performClick()
        idle()
        click(tab)
        return controller
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(global) as List<View>)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        roots().flatMap { composeRoots(it) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun textOf(n: SemanticsNode): String? =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            ?: n.config.getOrNull(SemanticsProperties.EditableText)?.text)
            ?.takeIf { it.isNotEmpty() }

    /** Every text on screen, in tree order (top window last). */
    fun texts(): List<String> = nodes().mapNotNull { textOf(it) ?: it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() }

    /** The texts under the nodes marked selected (e.g. the selected tab). */
    fun selected(): List<String> {
        val out = ArrayList<String>()
        fun under(n: SemanticsNode) { textOf(n)?.let { out.add(it) }; n.children.forEach { under(it) } }
        nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.forEach { under(it) }
        return out
    }

    /** Clicks the clickable node that holds (or is) the node whose text or description contains [text]. */
    fun click(text: String, first: Boolean = false) {
        val matches = nodes().filter { n ->
            textOf(n)?.contains(text) == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true
        }
        val node = (if (first) matches.firstOrNull() else matches.lastOrNull()) ?: error("no node with \"$text\" in ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val action = n?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("\"$text\" is not clickable")
        action()
        idle()
    }

    /**
     * Clicks the control in the row whose text is [title] when the row itself is not clickable (a
     * settings row's switch or button): the clickable node beside the title, in its window, whose middle
     * is nearest the title's; with [last], the rightmost of the nearest (a delete button after a check box).
     */
    fun clickBeside(title: String, last: Boolean = false) {
        // Bounds unclipped by a scrolling parent: rows scrolled out of view keep their places.
        fun bounds(n: SemanticsNode) = androidx.compose.ui.geometry.Rect(n.positionInRoot, n.size.toSize())
        fun window(n: SemanticsNode) = generateSequence(n) { it.parent }.last().id
        val node = nodes().lastOrNull { textOf(it) == title } ?: error("no node with \"$title\" in ${texts()}")
        val label = bounds(node)
        fun distance(n: SemanticsNode) = Math.abs(bounds(n).center.y - label.center.y)
        val beside = nodes().filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && !bounds(it).contains(label.center) && window(it) == window(node)
        }
        val nearest = beside.minOfOrNull { distance(it) } ?: error("nothing clickable on screen")
        val control = if (last) beside.filter { distance(it) < nearest + 1 }.maxBy { bounds(it).left } else beside.first { distance(it) == nearest }
        control.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Types [text] into the first text field on screen, as the keyboard would. */
    fun type(text: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }
}
