package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

/**
 * The size is in GB; server is the one the volume is attached to, if any.
 */
@Serializable
data class Volume(
    val id: Id,
    val name: String,
    val size: Long,
    val server: Server.Id?,
    val status: String,
    val protection: Protection,
    val labels: Map<String, String>,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val created: OffsetDateTime,
) {
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        override val type: ResourceType
            get() = ResourceType.VOLUME
    }
}
