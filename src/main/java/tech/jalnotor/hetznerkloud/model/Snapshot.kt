/*
 * Snapshot data decoded via kotlinx.serialization, with a typed Id, a size Stats block and an
 * Items list wrapper.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer
import java.time.OffsetDateTime

/**
 * The JsonNames keys are extra names accepted on decode, so snake_case input such as
 * "is_automatic" maps onto these camelCase properties.
 */
@Serializable
public data class Snapshot(
    public val id: Id,
    public val name: String,
    public val description: String?,
    public val stats: Stats,
    @JsonNames("is_automatic") public val isAutomatic: Boolean,
    public val labels: Map<String, String>,
    @Serializable(with = OffsetDateTimeSerializer::class)
    public val created: OffsetDateTime,
    @JsonNames("storage_box") public val storageBox: StorageBox.Id,
) {

    /**
     * Delegating Collection to items lets callers size and iterate the wrapper directly.
     */
    @Serializable
    public data class Items(
        @JsonNames("snapshots") public val items: List<Snapshot>,
    ) : Collection<Snapshot> by items

    @JvmInline
    @Serializable
    public value class Id(override val value: Long) : ResourceId {
        /**
         * Fixed getter, so every Id reports SNAPSHOT whatever its value.
         */
        override val type: ResourceType
            get() = ResourceType.SNAPSHOT
    }

    @Serializable
    public data class Stats(
        public val size: Long,
        @JsonNames("size_filesystem") public val sizeFilesystem: Long,
    )
}
