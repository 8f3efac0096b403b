package ru.taldebex.testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * What a person sees and touches: the views of every window (activity, dialogs, sheets) and,
 * inside each Compose root, its semantics tree.
 */
object Ui {
    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }
    }

    fun views(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    fun nodes(): List<SemanticsNode> = windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
        .flatMap { root -> mutableListOf<SemanticsNode>().also { collect(root.semanticsOwner.unmergedRootSemanticsNode, it) } }

    private fun collect(n: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += n
        n.children.forEach { collect(it, out) }
    }

    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun subtreeTexts(n: SemanticsNode): List<String> = ownTexts(n) + n.children.flatMap { subtreeTexts(it) }

    fun texts(): List<String> = windows().flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() } +
        nodes().flatMap { ownTexts(it) }

    /**
     * Lets 50 ms of the app's time pass on the main thread. Frames come only with that time (the
     * choreographer is paused), so a running animation can't keep the main thread busy for ever.
     */
    fun idle() {
        ShadowChoreographer.setPaused(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        layOut()
    }

    /**
     * Robolectric adds windows as not visible to the app (`robolectric.areWindowsMarkedVisible`), so
     * their views are never drawn; Compose measures and places a change that can't resize its root
     * only when its view draws. As a drawn frame would, the pending measure and layout of each
     * Compose root run here (compose-ui-test does the same), else such a node, e.g. a pager's page,
     * stays unplaced and out of the semantics.
     */
    private fun layOut() {
        windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .filter { it.hasPendingMeasureOrLayout }
            .forEach { it.measureAndLayoutForTest() }
    }

    /** Runs the main looper until [cond] holds; fails with what the screen shows after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("$what; the screen shows ${texts()}")
            Thread.sleep(20)
        }
    }

    /** The next activity the app starts that [match]es; those before it (e.g. a permission request) are passed over. */
    fun started(timeoutMs: Long = 60_000, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitUntil("nothing matching was started", timeoutMs) {
            found = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(match)
            found != null
        }
        return found!!
    }

    fun waitForText(text: String, timeoutMs: Long = 10_000) =
        waitUntil("no \"$text\"", timeoutMs) { texts().any { it.contains(text) } }

    /** Waits for all of [wanted]; amounts are written with a no-break or narrow space between thousands. */
    fun waitForAll(vararg wanted: String, timeoutMs: Long = 60_000) = waitUntil("not all of ${wanted.toList()}", timeoutMs) {
        texts().map { it.replace('\u00A0', ' ').replace('\u202F', ' ') }.let { shown -> wanted.all { t -> shown.any { it.contains(t) } } }
    }

    /** The node tagged [tag] in the topmost window that has one. */
    fun tagged(tag: String): SemanticsNode? = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Types [value] into the text field inside the node tagged [tag]. */
    fun typeTag(tag: String, value: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { find(it) }
        val field = tagged(tag) ?: throw AssertionError("no field $tag; the screen shows ${texts()}")
        find(field)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** The innermost clickable node whose texts hold [text]. */
    private fun clickable(text: String): SemanticsNode? = nodes()
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && subtreeTexts(it).any { t -> t.contains(text) } }
        .minByOrNull { subtreeTexts(it).size }

    fun isEnabled(text: String): Boolean {
        val node = clickable(text) ?: throw AssertionError("nothing to press with \"$text\"; the screen shows ${texts()}")
        return !node.config.contains(SemanticsProperties.Disabled)
    }

    /** Presses what shows [text], once it shows; [times] presses of a Compose node come in one frame. */
    fun click(text: String, times: Int = 1) {
        waitUntil("nothing to press with \"$text\"") { clickable(text) != null || clickableView(text) != null }
        val node = clickable(text)
        if (node != null) {
            repeat(times) { node.config[SemanticsActions.OnClick].action!!.invoke() }
        } else {
            clickableView(text)!!.performClick()
        }
        idle()
    }

    private fun clickableView(text: String): View? =
        windows().flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString().contains(text) && it.isClickable }

    fun longClick(text: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.OnLongClick) != null && subtreeTexts(it).any { t -> t.contains(text) } }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the text field whose label, placeholder or text holds [label], or the [index]th field, once it shows. */
    fun type(label: String?, value: String, index: Int = 0) {
        fun field(): SemanticsNode? {
            val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            return if (label == null) fields.getOrNull(index) else fields.firstOrNull { subtreeTexts(it).any { t -> t.contains(label) } }
        }
        waitUntil("no field \"$label\"") { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
