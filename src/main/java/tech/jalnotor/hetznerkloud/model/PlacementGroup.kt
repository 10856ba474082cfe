/*
 * Models a placement group decoded with kotlinx.serialization, where the creation time goes
 * through a custom serializer and members are referenced by server ids.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

@Serializable
public data class PlacementGroup(
    val id: Id,
    @Serializable(with = OffsetDateTimeSerializer::class) val created: OffsetDateTime,
    val labels: Map<String, String>,
    val name: String,
    val servers: List<Server.Id>,
    val type: Type,
) {
    /**
     * As a serializable value class, the id is encoded as its bare Long, and its type marks it as
     * a placement-group id.
     */
    @Serializable
    @JvmInline
    public value class Id(
        override val value: Long,
    ) : ResourceId {
        override val type: ResourceType
            get() = ResourceType.PLACEMENT_GROUP
    }

    @Serializable
    public enum class Type {
        /**
         * Only "spread" maps to a constant, so any other type string fails decoding.
         */
        @SerialName("spread")
        SPREAD,
    }
}
