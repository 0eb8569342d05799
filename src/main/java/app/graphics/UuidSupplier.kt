/*
 * A zero-argument supplier: kind 0 returns a new random UUID string on every call, and any other
 * kind returns null.
 */
package app.graphics

import java.util.UUID

class UuidSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    companion object {
        /**
         * Shared instances; the two null providers behave the same, since every kind other than 0
         * returns null.
         */
        val UUID_PROVIDER: () -> Any? = UuidSupplier(0)
        val NULL_PROVIDER_ONE: () -> Any? = UuidSupplier(1)
        val NULL_PROVIDER_TWO: () -> Any? = UuidSupplier(2)
    }
}
