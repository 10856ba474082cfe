/*
 * Holds an image as decoded from the API, with its created time read as ISO-8601 text. name is
 * nullable but has no default, so a response must still carry the key.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

/**
 * Only system images have a name.
 */
@Serializable
data class Image(
    val id: Id,
    val type: String,
    val status: String,
    val name: String?,
    val description: String,
    val labels: Map<String, String>,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val created: OffsetDateTime,
    val protection: Protection,
) {
    /**
     * Written and read as a bare Long.
     */
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        /**
         * Always IMAGE.
         */
        override val type: ResourceType
            get() = ResourceType.IMAGE
    }
}
