/*
 * Supplies getRandom callers with the Random value held in an IndexedThreadLocal.
 */
package app.random

import app.util.IndexedThreadLocal
import java.util.Random

class RandomProvider : AbstractRandomProvider() {
    // Per-thread Random instances
    private val randoms = IndexedThreadLocal(2)

    /**
     * A stored value that is not a Random throws ClassCastException here.
     */
    override fun getRandom(): Random =
        randoms.get() as Random
}
