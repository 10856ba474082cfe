package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable

/**
 * Only the id of a Server is used here.
 */
object Server {
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        override val type: ResourceType
            get() = ResourceType.SERVER
    }
}
