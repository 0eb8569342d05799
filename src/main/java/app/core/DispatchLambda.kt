/*
 * Packs many small zero-argument actions into one class: kind picks a branch in invoke, and target
 * holds the object that branch works on, cast to the type that branch expects. Each branch either
 * returns a value or falls through to Unit. Kind 2 wraps a plain function and turns a
 * peer-verification failure into an empty list. Kind 9 visits per-item sets under a lock, and kind
 * 11 runs ordered passes over one list. Kind 26 collects file-protocol resource roots and reads
 * the central directories of archives found through manifest URLs.
 */
package app.core

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/**
 * Each instance is fixed at construction to one kind and to a target whose runtime type must match
 * that kind, or invoke throws ClassCastException.
 */
class DispatchLambda : Lambda<Any?>, () -> Any? {
    /**
     * Values 0 to 28 have their own branch in invoke; any other value, negatives included, goes to
     * the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The receiver for the chosen branch; kind 27 returns it unchanged.
     */
    @JvmField
    val target: Any

    constructor(target: Any, kind: Int) : super(0) {
        this.kind = kind
        this.target = target
    }

    /**
     * Shortcut for kind 2, so action must return a List when invoked.
     */
    constructor(action: () -> Any?) : super(0) {
        this.kind = 2
        this.target = action
    }

    /**
     * Branches that return nothing fall through to the final return of Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val t1 = h2.k1_2.f
                val node = target as e2_2
                // t1 and node pass through g2.f_2.i, whose result must be a Density or the cast
                // fails.
                val mutator = g2.f_2.i(node, t1) as Density
                val span = w.h_2(mutator)
                val listener = x.x_2(span)
                // The value derived in three steps replaces whatever node.o.a held.
                node.o.a = listener
            }
            1 -> return androidx.lifecycle.o0_2.g(target as ComponentActivity)
            2 -> {
                // The action must yield a List; a peer-verification failure becomes an empty list,
                // while any other exception propagates.
                val list: List<*> = try {
                    (target as Function0<*>).invoke() as List<*>
                } catch (th: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
                return list
            }
            3 -> {
                val node = target as d.f_2
                // The flag is set before the optional action runs, so the action already sees a as
                // true.
                node.a = true
                val action = node.c
                if (action != null) {
                    (action as Function0<*>).invoke()
                }
            }
            4 -> {
                val result = (target as e2.a1_2).a()
                val local = result.a
                val layoutContext = (local.q() as y0.a_2).a
                val version = layoutContext.c
                // Work happens only when result.n differs from the version read through local.q();
                // when they match, nothing is marked.
                if (result.n != version) {
                    val iterator = result.f.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next().value as e2.w_2
                        // Every value in result.f gets d set to true, not only the changed ones.
                        entry.d = true
                    }
                    // T is called with false and 7 only when local.w.d is false.
                    if (!local.w.d) {
                        g2.e0_2.T(local, false, 7)
                    }
                }
            }
            5 -> {
                val node = target as e3.y_2
                val policy2: e2.s_2? = e3.y_2.i(node)
                // policy2 counts only when B() returns true; the branch returns true when that
                // holds and the popup content size is non-null, and false otherwise.
                val policy = if (policy2 != null && policy2.B()) policy2 else null
                return policy != null && node.getPopupContentSize_bOM6tXw() != null
            }
            6 -> {
                val node = target as f1.b_2
                val action = node.a
                val any: Any? = node.d
                // d must be set before this kind runs; a null d throws instead of reaching
                // action.b.
                if (any == null) {
                    throw IllegalArgumentException("Value should be initialized".toString())
                }
                return action.b(node, any)
            }
            7 -> {
                val node = target as f2.d_2
                // f is cleared before the queues are processed.
                node.f = false
                // Shared by both passes, so each collected node gets s0 once at the end, even if
                // both passes add it.
                val set = HashSet<g2.c_2>()
                val queue = node.d
                val count = queue.c
                val holders = node.e
                // The loop walks the backing array and stops only at the break on count minus one,
                // so the count check keeps a zero count from walking the whole array. For a count
                // of 3, indices 0, 1 and 2 are visited.
                if (count > 0) {
                    val items = queue.a
                    for (i in items.indices) {
                        val item = items[i] as g2.e0_2
                        // holders runs in parallel with queue, and the entry at the same index
                        // pairs with each item.
                        val index = holders.a[i] as f2.h_2
                        val it = item.v.f as Modifier.Node
                        // Detached nodes are skipped, but they are still cleared from the queue
                        // below.
                        if (it.isAttached()) {
                            f2.d_2.b(it, index, set)
                        }
                        if (i == count - 1) break
                    }
                }
                // The queue and its parallel holders are both cleared after the pass, whether or
                // not any node was attached.
                queue.g()
                holders.g()
                val queue2 = node.b
                val count2 = queue2.c
                val holders2 = node.c
                // Same rules on node.b and node.c; here the items are g2.c_2 themselves rather
                // than reached through v.f.
                if (count2 > 0) {
                    val items = queue2.a
                    for (i in items.indices) {
                        val item = items[i] as g2.c_2
                        val index = holders2.a[i] as f2.h_2
                        if (item.isAttached()) {
                            f2.d_2.b(item, index, set)
                        }
                        if (i == count2 - 1) break
                    }
                }
                queue2.g()
                holders2.g()
                // HashSet iteration order is unspecified, so the s0 calls have no fixed order.
                for (item in set) {
                    item.s0()
                }
            }
            8 -> {
                val empty = g0.u0_2(target as f1.j_2, y7.t_2.a)
                return empty
            }
            9 -> {
                // Repeats the whole locked pass for as long as g1.u_2.a returns true for target.
                do {
                    val node = target as g1.u_2
                    // node.f is both the lock and the list. c guards against re-entry: if it is
                    // already true the block does nothing, and the finally below resets it even
                    // when a callback throws.
                    synchronized(node.f) {
                        if (node.c) return@synchronized
                        node.c = true
                        try {
                            val list = node.f
                            val count = list.c
                            if (count > 0) {
                                val items = list.a
                                for (i in items.indices) {
                                    val item = items[i] as g1.t_2
                                    val set = item.g
                                    val elements = set.b
                                    val meta = set.a
                                    // limit is the index of the last control word; an array
                                    // shorter than two words skips the scan entirely.
                                    val limit = meta.size - 2
                                    if (limit >= 0) {
                                        var index = 0
                                        globalName@ while (true) {
                                            var word = meta[index]
                                            // Skip a group of eight control bytes in which every slot is empty.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // visible is 8 for each word before the last and 7
                                                // for the last. With limit 2 at index 0, (0 -
                                                // 2).inv() is 1, which shifts to 0 and gives 8. At
                                                // index 2 the difference is 0, inv is -1, the shift
                                                // gives 1, and the result is 7.
                                                val visible = 8 - ((index - limit).inv() ushr 31)
                                                var slot = 0
                                                while (slot < visible) {
                                                    // A slot counts when its low byte is below 128; the
                                                    // word shifts right eight bits after each slot,
                                                    // bringing the next slot's byte to the low position.
                                                    if ((word.toInt() and 0xFF).toLong() < 128L) {
                                                        // The element index for this slot: word 2, slot 3
                                                        // gives 2 * 8 + 3 = 19.
                                                        val robot = (index shl 3) + slot
                                                        val element = elements[robot]
                                                        item.a.invoke(element)
                                                    }
                                                    word = word shr 8
                                                    slot++
                                                }
                                                // Only the last word is partial, so the scan of this
                                                // set ends here.
                                                if (visible != 8) {
                                                    break@globalName
                                                }
                                            }
                                            if (index == limit) break
                                            index++
                                        }
                                    }
                                    // set.b() runs after the set's elements have gone to item.a,
                                    // and also for sets too short to scan.
                                    set.b()
                                    if (i == count - 1) break
                                }
                            }
                        } finally {
                            node.c = false
                        }
                    }
                } while (g1.u_2.a(target as g1.u_2))
                return Unit
            }
            10 -> {
                val node = target as g2.e0_2
                val local2 = node.w
                // Sets v on w.r and, when a parent s exists, sets that parent's s too; a null
                // parent is skipped.
                local2.r.v = true
                val parent = local2.s
                if (parent != null) {
                    parent.s = true
                }
            }
            11 -> {
                val globalName = target as g2.k0_2
                val globalName2 = globalName.F
                // k is reset first; each pass below fetches policy3.w() again rather than reusing
                // an earlier list.
                globalName2.k = 0
                val globalName3 = globalName2.a
                val set2 = globalName3.w()
                val count2 = set2.c
                if (count2 > 0) {
                    val items2 = set2.a
                    for (i2 in items2.indices) {
                        val owner = items2[i2] as g2.e0_2
                        val local3 = owner.w
                        val local4 = local3.r
                        // Moves h into g and resets h to Integer.MAX_VALUE; a k of 2 becomes 3,
                        // and other values stay.
                        local4.g = local4.h
                        local4.h = Integer.MAX_VALUE
                        local4.s = false
                        if (local4.k == 2) {
                            local4.k = 3
                        }
                        if (i2 == count2 - 1) break
                    }
                }
                val policy3 = globalName2.a
                val set3 = policy3.w()
                val count3 = set3.c
                if (count3 > 0) {
                    val items3 = set3.a
                    for (i3 in items3.indices) {
                        val owner = items3[i3] as g2.e0_2
                        // Clears t.d on every entry before A0().c() runs.
                        owner.w.r.t.d = false
                        if (i3 == count3 - 1) break
                    }
                }
                // Runs after g has been saved and before it is compared with u() below.
                globalName.i().A0().c()
                val set4 = policy3.w()
                val count4 = set4.c
                if (count4 > 0) {
                    val items4 = set4.a
                    for (i4 in items4.indices) {
                        val owner = items4[i4] as g2.e0_2
                        val local5 = owner.w
                        val ref = local5.r.g
                        val itemAt = owner.u()
                        // An entry whose saved g no longer equals u() triggers K and z on policy3,
                        // and if u() is then Integer.MAX_VALUE, w0 runs on its r. A g of 4 with
                        // u() 4 does nothing.
                        if (ref != itemAt) {
                            policy3.K()
                            policy3.z()
                            val local6 = owner.w
                            val local7 = local6.r
                            if (owner.u() == Integer.MAX_VALUE) {
                                local7.w0()
                            }
                        }
                        if (i4 == count4 - 1) break
                    }
                }
                val set5 = policy3.w()
                val count5 = set5.c
                if (count5 > 0) {
                    val items5 = set5.a
                    for (i5 in items5.indices) {
                        val owner = items5[i5] as g2.e0_2
                        val local8 = owner.w
                        val local9 = local8.r
                        val local10 = local9.t
                        // The final pass copies d into e on every entry's t.
                        local10.e = local10.d
                        if (i5 == count5 - 1) break
                    }
                }
            }
            12 -> {
                val globalName = target as g2.m0_2
                val local = globalName.a()
                local.K(globalName.t)
            }
            13 -> {
                val local11 = (target as g2.b1_2).n
                if (local11 != null) {
                    local11.X0()
                }
            }
            14 -> {
                // E is one shared object: target fills it first, then q is computed from the k, m,
                // o and n it now holds, so the call must come before the reads.
                val local12 = g2.b1_2.E
                @Suppress("UNCHECKED_CAST")
                (target as Function1<p1.v0_2, *>).invoke(local12)
                val node1 = local12.k
                val alignment = local12.m
                val local14 = local12.o
                val modifierNodeElement4 = local12.n
                local12.q = node1.g(alignment, local14, modifierNodeElement4)
            }
            15 -> {
                val node = target as g9.j_2
                // e must be non-null here, and each element must be an X509Certificate or the map
                // throws ClassCastException.
                val source = node.e!!.a()
                val destination = source.map { it as X509Certificate }
                val list2: List<X509Certificate?> = destination
                return list2
            }
            16 -> {
                val node = target as h2.s0_2
                t8.v_2.d(node.c, null)
            }
            17 -> {
                val node = target as h2.t0_2
                node.b = null
            }
            18 -> {
                val node = target as j0.d_2
                val v = node.v
                val u = node.u
                // v receives the negation of u, for example false when u is true.
                v.invoke(!u)
            }
            19 -> {
                val node = target as z.l_2
                node.a.setValue(z.i_2.a)
            }
            20 -> {
                val value: Any? = (target as l0.v0_2).d()
                return value
            }
            21 -> {
                val node = target as Orientation
                return l0.u1_2(node, 0.0f)
            }
            22 -> {
                val node1 = ((target as n0.t_2).b as View).context
                // The name matches Context.INPUT_METHOD_SERVICE; the cast fails if the returned
                // service is not an InputMethodManager.
                val service: Any? = node1.getSystemService("input_method")
                val manager = service as InputMethodManager
                return manager
            }
            23 -> {
                val node = target as n0.z_2
                val global = node.a
                // false marks the connection as not a full editor.
                return BaseInputConnection(global, false)
            }
            24 -> {
                val node = target as o0.f_2
                // k is cleared before q0 runs, and this branch always returns TRUE.
                node.k = null
                o0.f_2.q0(node)
                return java.lang.Boolean.TRUE
            }
            25 -> {
                val color = p0.e0_2.a
                val state = target as State<Any?>
                // Builds a new o1.c_2 from a_4 of the state's value as read at call time.
                val sub = state.value as o1.c_2
                val x = sub.a_4
                return o1.c_2(x)
            }
            26 -> {
                val loader = target as q9.i_2
                val base = loader.a
                // Lists resources named by the empty string. Only URLs with the file protocol
                // become pairs, each of loader.b and the path from x6.f_2.v.
                val list3 = base.getResources("")
                val source2 = Collections.list(list3)
                val result2 = ArrayList<Pair<p9.p_2, p9.c0_2>>()
                for (item in source2) {
                    val element = item
                    val maybe = if (element.protocol != "file") {
                        null
                    } else {
                        val destinationVar = element.toURI()
                        val pair = x6.f_2.v(File(destinationVar))
                        Pair(loader.b, pair)
                    }
                    if (maybe != null) {
                        result2.add(maybe)
                    }
                }
                val list4 = base.getResources("META-INF/MANIFEST.MF")
                val source3 = Collections.list(list4)
                val result3 = ArrayList<Pair<p9.o0_2, p9.c0_2>>()
                for (item in source3) {
                    val element2 = item
                    // A manifest URL whose text fails s8.p_2.d0 against the jar file prefix, or
                    // that has no exclamation mark, adds nothing.
                    val s = element2.toString()
                    val pair: Pair<p9.o0_2, p9.c0_2>? =
                        if (!s8.p_2.d0(s, "jar:file:", false))
                            null
                        else
                            run {
                                val index2 = s8.i_2.q0(6, s, "!")
                                if (index2 != -1) {
                                    // Drops the leading four characters and stops before the
                                    // exclamation mark: jar:file:/a/b.jar!/META-INF/MANIFEST.MF
                                    // gives file:/a/b.jar.
                                    val left = s.substring(4, index2)
                                    val uri = URI.create(left)
                                    val path = x6.f_2.v(File(uri))
                                    // The archive is opened read-only through loader.b, and use
                                    // closes it once its entries are read.
                                    val out = loader.b.openReadOnly(path).use { src ->
                                        // Scan backwards for the end of central directory record.
                                        var scan = src.d() - 22
                                        // scan starts 22 bytes before the end, and a size below 22
                                        // is rejected. For a size of 100, scan starts at 78 and
                                        // stop is 0, so at most 79 positions are tried.
                                        if (scan < 0L) {
                                            throw IOException("not a zip: size=${src.d()}")
                                        }
                                        // The search reaches back at most 65536 bytes before the
                                        // first position tried, and never below 0.
                                        val stop = Math.max(scan - 65536L, 0L)
                                        lateinit var record: q9.g_2
                                        var commentByteCount = 0
                                        while (true) {
                                            val eocd = k9.d_2.j(src.h(scan))
                                            try {
                                                // Each position gets a fresh reader, which the
                                                // finally closes whether or not the signature
                                                // matches.
                                                if (eocd.h() == 101010256) {
                                                    val diskNumber = eocd.l().toInt() and 0xffff
                                                    val diskWithCentralDir = eocd.l().toInt() and 0xffff
                                                    val entryCount = (eocd.l().toInt() and 0xffff).toLong()
                                                    val totalEntryCount = eocd.l()
                                                    // Each field is masked to 16 unsigned bits;
                                                    // differing entry counts or a nonzero disk field are
                                                    // rejected as a spanned archive.
                                                    if (entryCount != (totalEntryCount.toInt() and 0xffff).toLong() ||
                                                        diskNumber != 0 ||
                                                        diskWithCentralDir != 0
                                                    ) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    eocd.x(4L)
                                                    // The mask keeps an offset with its top bit set from
                                                    // turning negative.
                                                    val centralDirectoryOffset = eocd.h().toLong() and 0xffffffffL
                                                    commentByteCount = eocd.l().toInt() and 0xffff
                                                    record = q9.g_2(entryCount, centralDirectoryOffset, commentByteCount)
                                                    eocd.p(commentByteCount.toLong())
                                                    // After the break, scan holds the record's position,
                                                    // which is used below to find the locator.
                                                    break
                                                }
                                            } finally {
                                                eocd.close()
                                            }
                                            scan--
                                            if (scan < stop) {
                                                throw IOException("not a zip: end of central directory signature not found")
                                            }
                                        }
                                        // A zip64 locator, if present, replaces the record read above.
                                        val zip64LocatorOffset = scan - 20
                                        // The locator is looked for 20 bytes before the record;
                                        // when that position is 0 or less, the record from above
                                        // is kept.
                                        if (zip64LocatorOffset > 0L) {
                                            k9.d_2.j(src.h(zip64LocatorOffset)).use { locator ->
                                                if (locator.h() == 117853008) {
                                                    val diskWithZip64End = locator.h()
                                                    val zip64EndOffset = locator.j()
                                                    // The value read last must be 1 and the disk field
                                                    // 0; anything else is rejected as spanned.
                                                    if (locator.h() != 1 || diskWithZip64End != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    k9.d_2.j(src.h(zip64EndOffset)).use { zip64End ->
                                                        val signature = zip64End.h()
                                                        // A wrong signature at the offset named by the
                                                        // locator is an error, not a fallback to the earlier
                                                        // record.
                                                        if (signature != 101075792) {
                                                            throw IOException(
                                                                "bad zip: expected " + q9.b_2.d(101075792) +
                                                                    " but was " + q9.b_2.d(signature)
                                                            )
                                                        }
                                                        zip64End.x(12L)
                                                        val diskNumber = zip64End.h()
                                                        val diskWithCentralDir = zip64End.h()
                                                        val entryCount = zip64End.j()
                                                        if (entryCount != zip64End.j() ||
                                                            diskNumber != 0 ||
                                                            diskWithCentralDir != 0
                                                        ) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        zip64End.x(8L)
                                                        val centralDirectoryOffset = zip64End.j()
                                                        // The replacement keeps commentByteCount from the
                                                        // earlier record.
                                                        record = q9.g_2(entryCount, centralDirectoryOffset, commentByteCount)
                                                    }
                                                }
                                            }
                                        }
                                        // record is assigned by this point, since the search loop
                                        // either breaks after assigning it or throws.
                                        val centralDirectoryOffset = record.b
                                        val entries = ArrayList<q9.j_2>()
                                        k9.d_2.j(src.h(centralDirectoryOffset)).use { central ->
                                            val entryCount = record.a
                                            var index = 0L
                                            while (index < entryCount) {
                                                val entry = q9.b_2.e(central)
                                                // Every entry's local header offset must lie before
                                                // the central directory; one bad entry aborts the
                                                // whole archive.
                                                if (entry.g >= centralDirectoryOffset) {
                                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                                }
                                                // Every entry is read to advance through the
                                                // directory, but only those accepted by q4.c_2.b on
                                                // field a are kept.
                                                if (q4.c_2.b(entry.a)) {
                                                    entries.add(entry)
                                                }
                                                index++
                                            }
                                        }
                                        val map = q9.b_2.b(entries)
                                        // The pair holds the path, loader.b and the map built from
                                        // the kept entries, with q9.i_2.d as its second element.
                                        Pair(p9.o0_2(path, loader.b, map), q9.i_2.d)
                                    }
                                    out
                                } else {
                                    null
                                }
                            }
                    if (pair != null) {
                        result3.add(pair)
                    }
                }
                // Directory pairs come first, then archive pairs, each in enumeration order.
                return result2 + result3
            }
            27 -> return target
            28 -> {
                val holder = target as s0.a_2
                val state = holder.j
                // Flips the stored boolean; the cast fails if the state holds anything other than
                // a Boolean.
                val current = state.getValue() as Boolean
                val next = !current
                state.setValue(next)
            }
            else -> {
                // Any kind without its own branch, including values above 28, lands here and needs
                // an s0.b_2 target.
                g2.f_2.m(target as s0.b_2)
            }
        }
        return Unit
    }
}
