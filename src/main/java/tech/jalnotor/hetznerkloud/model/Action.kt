/*
 * Holds an action as decoded from the API, with the resources it touches. Its started and finished
 * times are read through OffsetDateTimeSerializer. finished is nullable but has no default, so the
 * key must still be present.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

/**
 * A task the API runs for a command, and the resources it touches.
 */
@Serializable
data class Action(
    val id: Id,
    val command: String,
    val status: String,
    val progress: Int,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val started: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val finished: OffsetDateTime?,
    val resources: List<Resource>,
) {
    /**
     * Being an inline value class, the id is written and read as a bare Long.
     */
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        /**
         * Fixed to ACTION, so the id carries its kind of resource.
         */
        override val type: ResourceType
            get() = ResourceType.ACTION
    }
}
