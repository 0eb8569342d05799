package app.permission

import com.daldafen.emo.data.model.OnlineSong

/** The lazy list's key for an index (LazyListBuilder mode 0): the given key function of the item there. */
class ItemSelection(private val keyOf: Function1<*, *>, private val items: List<*>, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(index: Int): Any = (keyOf as Function1<Any?, Any?>).invoke(items[index]) ?: index
}

/** The song a list row selected (LazyListBuilder's selection state). */
class SelectionState(@JvmField val song: OnlineSong)
