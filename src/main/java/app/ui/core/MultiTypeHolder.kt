/*
 * One class stores two untyped slots, primary and secondary, whose contents are fixed by the
 * constructor chosen and recorded in kind. Each method casts the slots to the types that one
 * particular constructor stored, so a method only works on a holder built for its own kind. The
 * purposes include an int position map with a section list that shifts on insert and remove, and a
 * holder-to-record map with pre and post flags plus a gap buffer. Others are depth-sorted node
 * sets paired under kind 17, word-boundary navigation over a text and a break iterator, and
 * view-bound checks built on p0_2 and q1_2. The companion walks a node tree recursively and counts
 * full windows.
 */
package app.ui.core

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.h1_2
import androidx.recyclerview.widget.m0_2
import androidx.recyclerview.widget.n1_2
import androidx.recyclerview.widget.p0_2
import androidx.recyclerview.widget.q1_2
import androidx.recyclerview.widget.r0_2
import androidx.recyclerview.widget.r1_2
import app.bounds.BoundValue
import app.callback.CallbackWrapper
import app.collection.ArrayMap
import app.collection.GapBuffer
import app.collection.Sentinels
import app.compat.InsetsCompat
import app.compat.InsetsDispatcher
import app.compat.ViewCompatHelper
import app.compat.ViewInsetsHost
import app.delegate.ActionModeHost
import app.delegate.ModeListener
import app.graphics.InsetsHandler
import app.graphics.InsetsSnapshot
import app.input.PointerEntry
import app.input.PointerIds
import app.insets.CompatInsets
import app.keys.KeyExtractor
import app.media.MeasureBlock
import app.media.PlayPauseCallback
import app.media.SongActionHandler
import app.menu.MenuModel
import app.menu.MenuWrapper
import app.mode.ActionModeBase
import app.motion.CollapsibleTarget
import app.motion.MotionMeasure
import app.node.DelegatingModifierNode
import app.node.DepthSortedSet
import app.node.LayoutNode
import app.node.NodeChainUtils
import app.node.NodeComparator
import app.node.NodeInitializers
import app.node.PointerPhaseNode
import app.scroll.Callback
import app.scroll.ScrollScope
import app.segment.WordIterator
import app.session.ComposerSession
import app.session.RestoredMultiStepApp
import app.session.Suggestion
import app.state.EqualityPolicies
import app.state.StateFactory
import app.text.TextBoundaryFinder
import app.ui.SpanApplier
import app.ui.SpanSpec
import app.ui.SpanWrapper
import app.ui.SpannableHolder
import app.util.Checks
import app.vector.MutableVector
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.text.BreakIterator
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

class MultiTypeHolder : Callback, SongActionHandler, CollapsibleTarget, ViewInsetsHost, SpanApplier, TextBoundaryFinder {
	val kind: Int
	var primary: Any? = null
	var secondary: Any? = null
	
	/**
	 * Stores the arguments swapped: first goes into secondary and second into primary.
	 */
	constructor(kind: Int, first: Any?, second: Any?, dummy: Boolean) {
		this.kind = kind
		secondary = first
		primary = second
	}
	
	/**
	 * Leaves both slots null; ensureCapacity allocates the int array on first use, and the other
	 * int-array methods do nothing while it is null.
	 */
	constructor(kind: Int, dummy: Boolean) {
		this.kind = kind
	}
	
	constructor(first: Any?, second: Any?, kind: Int) {
		this.kind = kind
		primary = first
		secondary = second
	}
	
	/**
	 * Wraps the MeasureBlock in a mutable state compared structurally; getPreferences reads it
	 * back.
	 */
	constructor(node: LayoutNode, value: MeasureBlock) {
		this.kind = 18
		this.primary = node
		this.secondary = StateFactory.mutableStateOf(value, EqualityPolicies.structural)
	}
	
	constructor(suggestion: Suggestion, app: RestoredMultiStepApp, session: ComposerSession) {
		this.kind = 8
		this.primary = suggestion
		this.secondary = app
	}
	
	/**
	 * The InputMethodManager is looked up on the first getInputMethodManager call, without
	 * synchronization, and cached after that.
	 */
	constructor(view: View) {
		this.kind = 0
		this.primary = view
		this.secondary = lazy(LazyThreadSafetyMode.NONE) {
			view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		}
	}
	
	constructor(hostViewId: Runnable) {
		kind = 9
		primary = hostViewId
		// A copy-on-write list can be iterated while entries are being added or removed.
		this.secondary = CopyOnWriteArrayList<Any?>()
		HashMap<Any?, Any?>()
	}
	
	constructor(v: KeyExtractor) {
		kind = 15
		this.primary = v
		// Per-key counter for countAndFilter; areEquivalent uses the same extractor in primary.
		this.secondary = LinkedHashMap<Any?, Int>()
	}
	
	constructor(section: p0_2) {
		kind = 6
		this.primary = section
		// This q1_2 is created once with its a field set to 0, and every bounds check overwrites
		// its fields before use.
		this.secondary = q1_2().also { it.a = 0 }
	}
	
	constructor(bounds: WindowInsetsAnimation.Bounds) {
		kind = 10
		// Converts both animation bounds to compat insets; toString prints them as lower and
		// upper.
		this.primary = CompatInsets.of(bounds.lowerBound)
		this.secondary = CompatInsets.of(bounds.upperBound)
	}
	
	constructor(kind: Int) {
		this.kind = kind
		// Any kind not listed falls to the else branch and gets two SparseIntArrays; clearCounts
		// empties only the primary one.
		when (kind) {
			7 -> {
				primary = ArrayMap(0)
				secondary = GapBuffer(null)
			}
			
			16 -> {
				this.secondary = lazy(LazyThreadSafetyMode.NONE, NodeInitializers.initializer)
				val comparator = NodeComparator(1)
				primary = DepthSortedSet(comparator)
			}
			
			17 -> {
				// Pairs two kind-16 holders; hasPendingItems, containsNode and addNodeToSets reach
				// each DepthSortedSet through primary.primary and secondary.primary.
				primary = MultiTypeHolder(16)
				secondary = MultiTypeHolder(16)
			}
			
			20 -> {
				primary = MutableVector<LayoutNode>(arrayOfNulls<LayoutNode>(16))
			}
			
			22 -> {
				primary = MutableVector<Reference<*>>(arrayOfNulls<Reference<*>>(16))
				secondary = ReferenceQueue<Any>()
			}
			
			else -> {
				primary = SparseIntArray()
				secondary = SparseIntArray()
			}
		}
	}
	
	constructor(section: BoundValue, layout: BoundValue) {
		kind = 11
		
		// Requires section.value <= layout.value; otherwise it throws IllegalArgumentException
		// with no message.
		if (!(section.value <= layout.value)) {
			throw IllegalArgumentException()
		} else {
			primary = section
			secondary = layout
		}
	}
	
	/**
	 * False only when both sets are empty; one pending node in either set makes it true.
	 */
	fun hasPendingItems(): Boolean = !(((secondary as MultiTypeHolder).primary as DepthSortedSet).isEmpty() && ((primary as MultiTypeHolder).primary as DepthSortedSet).isEmpty())
	/**
	 * Loads the parent bounds from d() and c() and the view edges from b(view) and a(view) into
	 * the shared q1_2, then evaluates it against the fixed flag set 24579.
	 */
	fun isViewInBounds(view: View): Boolean {
		val host = primary as p0_2
		val boundsFlags = host.d()
		val boundFlags = host.c()
		val viewStart = host.b(view)
		val viewEnd = host.a(view)
		with(secondary as q1_2) {
			b = boundsFlags
			c = boundFlags
			d = viewStart
			e = viewEnd
			a = 24579
			return this.a()
		}
	}
	
	/**
	 * Shifts entries right to open count slots of -1 at position and moves each section at or
	 * after position up by count. For example, with [5,6,7,8,…], position 1 and count 2, it yields
	 * [5,-1,-1,6,7,8,…]. The last count entries drop off the end, and nothing happens when the
	 * array is null or position is past its end.
	 */
	fun onItemsInserted(position: Int, count: Int) {
		val value = primary as IntArray?
		if (value != null && position < value.size) {
			val newIndex = position + count
			// Growing until position+count is a valid index keeps the arraycopy length below
			// positive; without this it could go negative and throw.
			ensureCapacity(newIndex)
			var newPosition0 = primary as IntArray?
			newPosition0?.let { arr -> System.arraycopy(arr, position, arr, newIndex, (newPosition0?.size!! - position - count)) }
			Arrays.fill(primary as IntArray, position, newIndex, -1)
			if (secondary != null) {
				for (i in (secondary as ArrayList<n1_2>?)!!.size - 1 downTo 0) {
					val section = (secondary as ArrayList<n1_2>?)!![i]
					val sectionPosition = section.a
					if (sectionPosition >= position) {
						section.a = sectionPosition + count
					}
				}
			}
		}
	}
	
	/**
	 * Closes the gap: entries after the range move left by count and the last count slots become
	 * -1. For [5,6,7,8,9,…], position 1 and count 2, this gives [5,8,9,…]. Sections inside the
	 * removed range are deleted, and later ones move down by count.
	 */
	fun onItemsRemoved(position: Int, count: Int) {
		val value = primary as IntArray?
		if (value != null && position < value.size) {
			val newIndex = position + count
			ensureCapacity(newIndex)
			var tmp2 = primary as IntArray?
			tmp2?.let { arr -> System.arraycopy(arr, newIndex, arr, position, (tmp2?.size!! - position - count)) }
			Arrays.fill(primary as IntArray, (tmp2?.size!! - count), tmp2?.size!!, -1)
			if (secondary != null) {
				// Walking backwards lets removeAt(i) run without shifting entries not yet visited.
				for (i in (secondary as ArrayList<n1_2>?)!!.size - 1 downTo 0) {
					val section = (secondary as ArrayList<n1_2>?)!![i]
					val sectionPosition = section.a
					if (sectionPosition >= position) {
						if (sectionPosition < newIndex) {
							(secondary as ArrayList<n1_2>?)!!.removeAt(i)
						} else {
							section.a = sectionPosition - count
						}
					}
				}
			}
		}
	}
	
	/**
	 * The callback receives the wrapped mode before the host is cleared. Any pending popup show is
	 * cancelled, the context view fades to alpha 0 with a ModeListener attached, actionMode
	 * becomes null, and insets and state are refreshed.
	 */
	fun onDestroyActionMode2(mode: ActionModeBase) {
		val value = primary as CallbackWrapper
		val wrappedMode = value.wrap(mode)
		(value.callback as ActionMode.Callback).onDestroyActionMode(wrappedMode)
		(secondary as ActionModeHost).apply {
			if (popup != null) {
				window.decorView.removeCallbacks(showPopupRunnable)
			}
			if (contextView != null) {
				// Cancelling the previous fade first stops two animators from driving the same
				// alpha.
				fadeAnimator?.cancel()
				val animator = ViewCompatHelper.animate(contextView)
				animator.alpha(0.0f)
				fadeAnimator = animator
				animator.setListener(ModeListener(this@MultiTypeHolder, 2))
			}
			actionMode = null
			InsetsDispatcher.requestInsets(subDecor)
			refreshState()
		}
	}
	
	/**
	 * Requests insets first, then caches one MenuWrapper per MenuModel, so repeated prepares hand
	 * the callback the same Menu object.
	 */
	fun onPrepareActionMode2(mode: ActionModeBase, menu: MenuModel): Boolean {
		val tmp0 = (secondary as ActionModeHost).subDecor
		InsetsDispatcher.requestInsets(tmp0)
		val node = (primary as CallbackWrapper)
		val wrappedMode = node.wrap(mode)
		val menus = node.menus as ArrayMap
		var menuWrapper: Menu? = menus.get(menu) as Menu?
		if (menuWrapper == null) {
			menuWrapper = MenuWrapper((node.context as Context), menu)
			menus.put(menu, menuWrapper)
		}
		return (node.callback as ActionMode.Callback).onPrepareActionMode(wrappedMode, menuWrapper)
	}
	
	/**
	 * Clears the requested bit and returns b for 4 or c for 8; any other mask throws, but only
	 * after the bit has been cleared. Once neither bit of 0xC remains, the entry is removed and
	 * its record is reset and passed to r1_2.d.c. For example, flags 12 popped with 4 leaves 8 and
	 * keeps the entry, and popping 8 next removes it. It returns null when the holder is absent or
	 * the bit is not set.
	 */
	fun popItemInfo(
		holder: h1_2,
		bitmask: Int,
	): m0_2? {
		val value = (primary as ArrayMap)
		val idx = value.indexOf(holder)
		if (idx >= 0) {
			val info = value.valueAt(idx) as r1_2?
			if (info != null && info.a and bitmask != 0) {
				val newValue = info.a and bitmask.inv()
				info.a = newValue
				
				val itemInfo = when (bitmask) {
					4 -> info.b
					8 -> info.c
					else -> throw IllegalArgumentException("Must provide flag PRE or POST")
				}
				
				if (newValue and 0xC == 0) {
					value.removeAt(idx)
					info.a = 0
					info.b = null
					info.c = null
					r1_2.d.c(info)
				}
				
				return itemInfo
			}
		}
		
		return null
	}
	
	fun removeNode(node: LayoutNode): Boolean {
		if (!node.isAttached()) {
			// An unattached node is rejected: Checks.fail is called, and a NullPointerException
			// follows if that returns.
			Checks.fail("DepthSortedSet.remove called on an unattached node")
			throw NullPointerException()
		} else {
			return (primary as DepthSortedSet).remove(node)
		}
	}
	
	/**
	 * Clears only bit 1 and does nothing when the holder has no record.
	 */
	fun clearPreLayoutFlag(holder: h1_2) {
		val info = (primary as ArrayMap).get(holder) as r1_2? ?: return
		info.a = info.a and 1.inv()
	}
	
	/**
	 * Scans the gap buffer from the end and marks only the last slot holding this exact holder as
	 * DELETED. Setting garbage leaves compaction to later. The map record is then removed, reset
	 * and handed to r1_2.d.c.
	 */
	fun removeHolderInfo(holder: h1_2) {
		var i = (secondary as GapBuffer).size() - 1
		
		while (i >= 0) {
			val value = (secondary as GapBuffer)
			if (holder !== value.valueAt(i)) {
				--i
				continue
			}
			
			val values = value.values
			if (values[i] !== Sentinels.DELETED) {
				values[i] = Sentinels.DELETED
				value.garbage = true
			}
			break
		}
		
		val snapshot = (primary as ArrayMap).remove(holder) as r1_2?
		if (snapshot != null) {
			snapshot.a = 0
			snapshot.b = null
			snapshot.c = null
			r1_2.d.c(snapshot)
		}
	}
	
	/**
	 * Builds a Message with arg1 fixed at 1 and sends it through the Messenger in primary;
	 * RemoteException propagates to the caller.
	 */
	@Throws(RemoteException::class)
	fun sendMessage(what: Int, bundle: Bundle?, replyTo: Messenger?) {
		val tmp0 = Message.obtain().apply {
			this.what = what
			arg1 = 1
			data = bundle
			this.replyTo = replyTo
		}
		
		(primary as Messenger).send(tmp0)
	}
	
	override val collapsedSize
		get() = (secondary as ExtendedFloatingActionButton).A
	/**
	 * Delegates to the two-argument function stored in primary.
	 */
	override fun apply(body: ScrollScope, style: Any?): Any? = (primary as Function2<ScrollScope, Any?, Any?>).invoke(body, style)
	
	// Counts items per key and drops every item past the seventh for a key.
	override fun countAndFilter(queue: PlayPauseCallback) {
		val counts = secondary as LinkedHashMap<Any?, Int>
		counts.clear()
		val newSecondary = queue.items.iterator()
		while (newSecondary.hasNext()) {
			val t = newSecondary.next()
			val v = (primary as KeyExtractor).keyOf(t)
			val newPrimary = counts[v] ?: 0
			// counts is cleared at the start, so limits never carry over between calls; removing
			// through the iterator lets the loop keep walking the same collection.
			if (newPrimary == 7) {
				newSecondary.remove()
			} else {
				counts[v] = newPrimary + 1
			}
		}
	}
	
	/**
	 * A spec with flag bit 4 is skipped but still reports true. The first span wraps s, reused if
	 * already Spannable and copied otherwise. Later calls add to that same holder whatever s they
	 * pass. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
	 */
	override fun applySpan(s: CharSequence, start: Int, end: Int, spec: SpanSpec): Boolean {
		if (spec.flags and 4 > 0) {
			return true
		}
		
		if (primary === null) {
			primary = SpannableHolder(s as? Spannable ?: SpannableString(s))
		}
		
		val b = SpanWrapper(spec)
		(primary as SpannableHolder).setSpan(b, start, end, 33)
		return true
	}
	
	/**
	 * Two items are equivalent when their extracted keys are equal, whatever else differs.
	 */
	override fun areEquivalent(a: Any?, b: Any?): Boolean {
		val value = primary as KeyExtractor
		return value.keyOf(a) == value.keyOf(b)
	}
	
	override fun createLayoutParams(): ViewGroup.LayoutParams {
		val value = (secondary as ExtendedFloatingActionButton)
		// Width is MATCH_PARENT; H is used as the height except 0, which becomes WRAP_CONTENT.
		return ViewGroup.LayoutParams(-1, value.H.let { if (it == 0) -2 else it })
	}
	
	/**
	 * Skips boundaries that sit on whitespace. For "ab  cd" with boundaries 0,2,4,6, offset 0
	 * tries 2, which is a space, then returns 4. Reaching the text end or running out of
	 * boundaries gives -1.
	 */
	override fun nextWordStart(offset: Int): Int {
		var newOffset = offset
		while (true) {
			val finder = (secondary as WordIterator)
			finder.checkOffset(newOffset)
			newOffset = (finder.iterator as BreakIterator).following(newOffset)
			if (newOffset == -1) {
				return -1
			}
			
			val primary0 = (primary as CharSequence)
			// The end boundary must stop here because indexing primary0[length] would be out of
			// range.
			if (newOffset == primary0.length) {
				break
			}
			if (!Character.isWhitespace(primary0[newOffset])) {
				return newOffset
			}
		}
		return -1
	}
	
	override fun getHeight(): Int {
		val value = (secondary as ExtendedFloatingActionButton)
		val tmp0 = value.H
		val tmp1 = (primary as MotionMeasure).view
		
		// With H of -1, the height fills the parent's inner height, e.g. 500 minus padding 10+10
		// minus margins 5+5 gives 470. It falls back to the measured height when there is no View
		// parent or the parent wraps its content.
		if (tmp0 == -1) {
			if (value.parent !is View) {
				return tmp1.measuredHeight
			}
			
			val parent = value.parent as View
			val parentParams = parent.layoutParams
			
			if (parentParams?.height == -2) {
				return tmp1.measuredHeight
			}
			
			return (parent.height - (parent.paddingTop + parent.paddingBottom) - ((value.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0))
		}
		
		if (tmp0 == 0 || tmp0 == -2) {
			return tmp1.measuredHeight
		}
		
		return tmp0
	}
	
	/**
	 * Fills the parent's inner width minus horizontal margins, or uses the measured width when
	 * there is no View parent or the parent's width wraps.
	 */
	override fun getWidth(): Int {
		val value: View = (secondary as ExtendedFloatingActionButton)
		val tmp0 = (primary as MotionMeasure)
		
		if (value.parent !is View) {
			return tmp0.width
		}
		
		val parent = value.parent as View
		val parentParams = parent.layoutParams
		
		if (parentParams?.width == -2) {
			return tmp0.width
		}
		
		return (parent.width - (parent.paddingLeft + parent.paddingRight) - ((value.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin } ?: 0))
	}
	
	/**
	 * Steps back until the character before the boundary is not whitespace. For "ab  cd" at offset
	 * 6, boundary 4 follows a space, so it moves on to 2 after 'b'. Boundary 0 also yields -1.
	 */
	override fun previousWordEnd(offset: Int): Int {
		var newOffset = offset
		do {
			val finder = (secondary as WordIterator)
			finder.checkOffset(newOffset)
			newOffset = (finder.iterator as BreakIterator).preceding(newOffset)
			if (newOffset == -1 || newOffset == 0) {
				return -1
			}
		} while (Character.isWhitespace((primary as CharSequence)[newOffset - 1]))
		return newOffset
	}
	
	override fun getSpannable(): Any?  {
		return (primary as SpannableHolder)
	}
	
	override fun getShrinkAmount() = (secondary as ExtendedFloatingActionButton).z
	/**
	 * Stops at the first earlier boundary whose own character is not whitespace; "ab  cd" at
	 * offset 6 returns 4, the 'c'.
	 */
	override fun previousWordStart(offset: Int): Int {
		var newOffset = offset
		
		while (true) {
			val finder = (secondary as WordIterator)
			finder.checkOffset(newOffset)
			newOffset = (finder.iterator as BreakIterator).preceding(newOffset)
			
			if (newOffset == -1) {
				return -1
			}
			
			if (!Character.isWhitespace((primary as CharSequence)[newOffset])) {
				return newOffset
			}
		}
	}
	
	/**
	 * Accepts a boundary when the character before it is not whitespace. "ab  cd" from 0 returns
	 * 2, and the text end is valid because only length-1 is read.
	 */
	override fun nextWordEnd(offset: Int): Int {
		var newOffset = offset
		while (true) {
			val finder = (secondary as WordIterator)
			finder.checkOffset(newOffset)
			newOffset = (finder.iterator as BreakIterator).following(newOffset)
			if (newOffset == -1) {
				return -1
			}
			
			if (!Character.isWhitespace((primary as CharSequence)[newOffset - 1])) {
				return newOffset
			}
		}
	}
	
	override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
		// The handler gets a fresh copy, so changes it makes never reach the stored snapshot.
		val state = InsetsSnapshot()
		val source = secondary as InsetsSnapshot
		state.start = source.start
		state.top = source.top
		state.end = source.end
		state.bottom = source.bottom
		
		return (primary as InsetsHandler).onApplyInsets(view, insets, state)
	}
	
	fun hasItemWithId(id: Long): Boolean {
		val tmp0 = (secondary as MultiTypeHolder).primary as ArrayList<PointerEntry>
		// Uses the first entry whose id matches and returns its active flag, or false if none
		// matches.
		return (tmp0.firstOrNull { PointerIds.equal(it.id, id) })?.active ?: false
	}
	
	fun addNode(node: LayoutNode) {
		if (!node.isAttached()) {
			Checks.fail("DepthSortedSet.add called on an unattached node")
			throw NullPointerException()
		} else {
			(primary as DepthSortedSet).add(node)
			return
		}
	}
	
	/**
	 * A node to be deactivated goes into both sets. Otherwise it goes only into the secondary set,
	 * and only when the primary set lacks it.
	 */
	fun addNodeToSets(node: LayoutNode, toBeDeactivated: Boolean) {
		val all = secondary as MultiTypeHolder
		if (toBeDeactivated) {
			(primary as MultiTypeHolder).addNode(node)
			all.addNode(node)
		} else if (!((primary as MultiTypeHolder).primary as DepthSortedSet).contains(node)) {
			all.addNode(node)
		}
	}
	
	/**
	 * Creates the record through r1_2.a() on first use, stores c, and sets bit 8 for
	 * popItemInfo(holder, 8) to take later.
	 */
	fun setPostLayoutInfo(holder: h1_2, c: m0_2) {
		var info = (primary as ArrayMap).get(holder) as r1_2?
		
		if (info == null) {
			info = r1_2.a()
			(primary as ArrayMap).put(holder, info)
		}
		
		info.c = c
		info.a = info.a or 8
	}
	
	/**
	 * Keeps the array size but marks every slot -1, and drops the section list.
	 */
	fun reset() {
		val value0 = (primary as IntArray?)
		
		if (value0 != null) {
			Arrays.fill(value0, -1)
		}
		
		secondary = null
	}
	
	fun containsNode(node: LayoutNode, ignoreDeactivated: Boolean): Boolean {
		val listContains = ((primary as MultiTypeHolder).primary as DepthSortedSet).contains(node)
		
		// With ignoreDeactivated set, only the primary set is consulted.
		if (ignoreDeactivated) {
			return listContains
		}
		
		return listContains || ((secondary as MultiTypeHolder).primary as DepthSortedSet).contains(node)
	}
	
	override fun toString(): String {
		return when (kind) {
			16 -> (primary as DepthSortedSet).toString()
			10 -> "Bounds{lower=${primary} upper=${secondary}}"
			else -> super.toString()
		}
	}
	
	/**
	 * A null array becomes max(size,10)+1 slots of -1, so size 3 gives 11. A full array doubles
	 * until it exceeds size: 11 with size 30 grows to 22, then 44. Old entries are copied and the
	 * new tail is filled with -1.
	 */
	fun ensureCapacity(size: Int) {
		val tmp0 = (primary as IntArray?)
		
		if (tmp0 == null) {
			primary = IntArray(Math.max(size, 10) + 1).also {
				Arrays.fill(it, -1)
			}
			return
		}
		
		if (size >= tmp0.size) {
			var doubleCapacity = 1.shl(0) * tmp0.size
			
			while (doubleCapacity <= size) {
				doubleCapacity = doubleCapacity shl 1
			}
			
			primary = IntArray(doubleCapacity)
			System.arraycopy(tmp0, 0, (primary as IntArray), 0, tmp0.size)
			Arrays.fill((primary as IntArray), tmp0.size, doubleCapacity, -1)
		}
	}
	
	/**
	 * Walks children from start toward end, exclusive, in either direction. It returns the first
	 * child passing boundsFlags, otherwise the last child passing wantedPrefBounds, otherwise
	 * null. A zero flag skips its test, and start equal to end returns null immediately.
	 */
	fun findViewInRange(start: Int, end: Int, boundsFlags: Int, wantedPrefBounds: Int): View? {
		val horizontalViewBoundsCriteria = primary as p0_2
		val parentStart = horizontalViewBoundsCriteria.d()
		val parentEnd = horizontalViewBoundsCriteria.c()
		val step = if (end > start) 1 else -1
		var closeMatch: View? = null
		
		var i = start
		
		while (i != end) {
			val v0 = horizontalViewBoundsCriteria.b
			
			val child0 = (v0 as r0_2).u(i)
			
			val viewStart = horizontalViewBoundsCriteria.b(child0)
			val viewEnd = horizontalViewBoundsCriteria.a(child0)
			
			with(secondary as q1_2) {
				b = parentStart
				c = parentEnd
				d = viewStart
				e = viewEnd
				
				if (boundsFlags != 0) {
					a = boundsFlags
					
					if (a()) {
						return child0
					}
				}
				
				if (wantedPrefBounds != 0) {
					a = wantedPrefBounds
					
					if (a()) {
						closeMatch = child0
					}
				}
			}
			
			i += step
		}
		
		return closeMatch
	}
	
	fun getInputMethodManager() = (secondary as Lazy<InputMethodManager>).value
	fun getPreferences() = (secondary as MutableState<*>).value as MeasureBlock
	fun clearCounts() = (primary as SparseIntArray).clear()
	
	companion object {
		// Notifies the matching modifier nodes of a settled node, then recurses into its children.
		fun propagateNodeFlags(node: LayoutNode) {
			val delegate = node.layoutDelegate
			if (delegate.state == 5 && !delegate.isDeactivated && !delegate.isPending && !node.isDetached && node.isPlaced()) {
				val v = node.nodes
				// The aggregate mask on the head lets the whole chain be skipped when no node in
				// it carries bit 256.
				if ((v.head as Modifier.Node).aggregateChildKindSet and 256 != 0) {
					var current: Modifier.Node? = v.head as Modifier.Node
					
					while (current != null) {
						if (current.kindSet and 256 != 0) {
							var tail: Modifier.Node? = current
							var tail3: MutableVector<Modifier.Node>? = null
							
							// Nodes still to visit sit in tail, with extra ones on the tail3
							// stack. A delegating node with exactly one matching delegate
							// continues with that delegate; several matches are pushed and popped
							// one by one.
							while (tail != null) {
								if (tail is PointerPhaseNode) {
									tail.dispatch(NodeChainUtils.findNodeOfKind(tail, 256))
								} else if (tail.kindSet and 256 != 0 && tail is DelegatingModifierNode) {
									var child = tail.delegate
									var count = 0
									
									while (child != null) {
										if (child.kindSet and 256 != 0) {
											if (++count == 1) {
												tail = child
											} else {
												if (tail3 == null) {
													tail3 = MutableVector(arrayOfNulls<Modifier.Node>(16))
												}
												
												if (tail != null) {
													tail3.add(tail)
													tail = null
												}
												
												tail3.add(child)
											}
										}
										
										child = child.child
									}
									
									if (count == 1) {
										continue
									}
								}
								
								// Popping an empty or missing stack yields null, which ends this
								// inner walk.
								tail = NodeChainUtils.popNode(tail3)
							}
						}
						
						// Stops descending once no later node in the chain carries bit 256.
						if (current.aggregateChildKindSet and 256 == 0) {
							break
						}
						
						current = current.child
					}
				}
			}
			
			// The flag is cleared and the children are visited for every node, including ones that
			// failed the check above.
			node.needsOnPositionedDispatch = false
			val children = node.childNodes()
			val size = children.size
			
			if (size > 0) {
				val content = children.content
				var i = 0
				do {
					propagateNodeFlags(content[i] as LayoutNode)
				} while (++i < size)
			}
		}
		
		// For a positive windowSize the result is x / windowSize rounded down, e.g. 5 and 2 give
		// 2. The else-if branch and the final check can only fire when windowSize is zero or
		// negative.
		fun countGroupsStatic(x: Int, windowSize: Int): Int {
			var index = 0
			var count = 0
			
			for (i in 0 until x) {
				if (++index == windowSize) {
					++count
					index = 0
				} else if (index > windowSize) {
					index = 1
					++count
				}
			}
			
			if (index + 1 > windowSize) {
				++count
			}
			
			return count
		}
	}
}
