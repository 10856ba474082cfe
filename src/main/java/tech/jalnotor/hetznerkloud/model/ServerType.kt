/*
 * Models one server type decoded from JSON with kotlinx.serialization, carrying specs, prices,
 * deprecation state and storage kind, plus a typed id.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Input without a deprecation key decodes as null. cpuType and storageType also accept their
 * snake_case keys when decoding, but encode under the property names.
 */
@Serializable
public data class ServerType(
    public val id: Id,
    public val architecture: String,
    public val cores: Int,
    @JsonNames("cpu_type")
    public val cpuType: String,
    public val deprecated: Boolean,
    public val deprecation: Deprecation? = null,
    public val description: String,
    public val disk: Double,
    public val memory: Double,
    public val name: String,
    public val prices: List<Price>,
    @JsonNames("storage_type")
    public val storageType: StorageType
) {
    /**
     * Wraps the raw Long so it serializes as a plain number, while type always reports
     * SERVER_TYPE.
     */
    @Serializable
    @JvmInline
    public value class Id(override val value: Long) : ResourceId {
        override val type: ResourceType
            get() = ResourceType.SERVER_TYPE
    }

    @Serializable
    public enum class StorageType {
        /**
         * Maps the lowercase JSON strings onto these constants.
         */
        @SerialName("local")
        LOCAL,

        @SerialName("network")
        NETWORK
    }
}
