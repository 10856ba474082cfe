package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable

/**
 * A private ISO has no name, and a public one may have no type.
 */
@Serializable
data class Iso(
    val id: Id,
    val name: String?,
    val description: String,
    val type: String?,
) {
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        override val type: ResourceType
            get() = ResourceType.ISO
    }
}
