/*
 * Supplier returning a fresh random UUID string for kind 0 and null for any other kind; the
 * companion holds shared instances so callers reuse them rather than allocate new ones.
 */
package app.ui.effects

import java.util.UUID

import kotlin.jvm.internal.Lambda

class UuidSupplier(
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    companion object {
        @JvmField
        val UUID_SUPPLIER: UuidSupplier = UuidSupplier(0)

        @JvmField
        val NULL_SUPPLIER: UuidSupplier = UuidSupplier(1)

        @JvmField
        val NULL_SUPPLIER_B: UuidSupplier = UuidSupplier(2)
    }
}
