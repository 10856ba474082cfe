package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable

/**
 * Only the id of a Subaccount is used here.
 */
object Subaccount {
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        override val type: ResourceType
            get() = ResourceType.STORAGE_BOX_SUBACCOUNT
    }
}
