/*
 * Holds a network as decoded from the API. subnets and routes reuse the request types, so
 * AddSubnet's @SerialName keys such as network_zone are the keys read here. The network's own
 * ipRange comes in from ip_range through @JsonNames.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.request.AddRoute
import tech.jalnotor.hetznerkloud.request.AddSubnet
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

/**
 * A subnet and a route read back in the shape they are added in.
 */
@Serializable
data class Network(
    val id: Id,
    val name: String,
    @JsonNames("ip_range")
    val ipRange: String,
    val subnets: List<AddSubnet>,
    val routes: List<AddRoute>,
    val protection: Protection,
    val labels: Map<String, String>,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val created: OffsetDateTime,
) {
    /**
     * Written and read as a bare Long.
     */
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        /**
         * Always NETWORK.
         */
        override val type: ResourceType
            get() = ResourceType.NETWORK
    }
}
