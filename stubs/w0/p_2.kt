// Adapter: w0.p_2 is R8's name for androidx.compose.runtime.ComposerImpl: the one composer class of
// the lowered code. It wraps the real composer, hands every Composer call on to it (through
// w0.ComposerDelegate) and adds the R8 / invented member names of all composer names (see w0/m_2.java for the
// conventions). Get one with p_2.wrap(composer).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package w0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

class p_2 private constructor(real: androidx.compose.runtime.Composer) :
    ComposerDelegate(real), m_2, Composer, ComposerImpl, runtime.Composer, runtime.Composer2,
    runtime.ComposerImpl, runtime.ComposerCore {

    /** compoundKeyHash */
    val P: Int get() = real.compoundKeyHash

    /** inserting */
    val O: Boolean get() = real.inserting

    override fun a0() = real.startReusableNode()

    override fun B(): Boolean = real.defaultsInvalid

    override fun c(value: Float): Boolean = real.changed(value)

    override fun D(): Boolean = real.skipping

    override fun d(value: Int): Boolean = real.changed(value)

    override fun e(value: Long): Boolean = real.changed(value)

    override fun f(value: Any?): Boolean = real.changed(value)

    override fun g(value: Boolean): Boolean = real.changed(value)

    override fun g0(value: Any?) = real.updateRememberedValue(value)

    override fun h(value: Any?): Boolean = real.changedInstance(value)

    override fun j0() = real.useNode()

    override fun <T> k(key: CompositionLocal<T>): T = real.consume(key)

    @Suppress("UNCHECKED_CAST")
    override fun l(factory: Function0<*>?) = real.createNode(factory as Function0<Any?>)

    /**
     * Unlike ComposerImpl.rememberedValue, which gives Composer.Empty for an empty slot, this
     * gives l_2.a there and passes every other value through unchanged.
     */
    override fun M(): Any? {
        val value = real.rememberedValue()
        return if (value === androidx.compose.runtime.Composer.Empty) l_2.a else value
    }

    override fun m(): CompositionLocalMap = real.currentCompositionLocalMap

    override fun q(isNode: Boolean) = end(isNode)

    override fun R() = real.skipToGroupEnd()

    override fun r() = real.endDefaults()

    override fun T() = real.startDefaults()

    override fun u(): l1_2? = endRestartGroup()

    override fun W(key: Int) = real.startReplaceGroup(key)

    override fun X(key: Int) = real.startReplaceableGroup(key)

    override fun Y(key: Int): m_2 = startRestartGroup(key)

    override fun changedBoolean(value: Boolean): Boolean = real.changed(value)

    override fun changedInt(value: Int): Boolean = real.changed(value)

    override fun changedLong(value: Long): Boolean = real.changed(value)

    override fun currentLocalMap(): CompositionLocalMap = real.currentCompositionLocalMap

    override fun end(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    override fun startGroup(key: Int) = real.startReplaceGroup(key)

    override fun endGroup(isNode: Boolean) = end(isNode)

    override fun isSkipping(): Boolean = real.skipping

    override fun startRestartGroup(key: Int): m_2 {
        real.startRestartGroup(key)
        return this
    }

    /**
     * ComposerImpl returns its own scope or null; here a non-null scope comes back as a new l1_2,
     * whose constructor already hands the real scope a block that reads the field d.
     */
    override fun endRestartGroup(): l1_2? = real.endRestartGroup()?.let { l1_2(it) }

    override fun toString(): String = "p_2($real)"

    companion object {
        private var last: p_2? = null

        /** The adapter for [composer]: itself when it is one already. */
        @JvmStatic
        fun wrap(composer: androidx.compose.runtime.Composer): p_2 {
            if (composer is p_2) {
                return composer
            }
            val cached = last
            if (cached != null && cached.real === composer) {
                return cached
            }
            val created = p_2(composer)
            last = created
            return created
        }
    }
}
