/*
 * Holds a load balancer as decoded from the API, with its algorithm and its public IPv4 and IPv6
 * entries. Algorithm is also sent in CreateLoadBalancer, where the serial names of its Type are
 * written.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

/**
 * publicNet accepts the public_net key when decoding.
 */
@Serializable
data class LoadBalancer(
    val id: Id,
    val name: String,
    val labels: Map<String, String>,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val created: OffsetDateTime,
    val protection: Protection,
    val algorithm: Algorithm,
    @JsonNames("public_net")
    val publicNet: PublicNetwork,
) {
    /**
     * A bare Long on the wire.
     */
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        /**
         * Always LOAD_BALANCER.
         */
        override val type: ResourceType
            get() = ResourceType.LOAD_BALANCER
    }

    /**
     * Wraps the type in its own object, as {"type": "round_robin"}.
     */
    @Serializable
    data class Algorithm(
        val type: Type,
    ) {
        /**
         * A value in a response that is not listed here makes decoding fail.
         */
        @Serializable
        enum class Type {
            /**
             * Read and written as round_robin.
             */
            @SerialName("round_robin")
            ROUND_ROBIN,

            /**
             * Read and written as least_connections.
             */
            @SerialName("least_connections")
            LEAST_CONNECTIONS,
        }
    }

    @Serializable
    data class PublicNetwork(
        val ipv4: Ip,
        val ipv6: Ip,
    ) {
        /**
         * Both fields are nullable without defaults, so both keys must appear, even when null.
         */
        @Serializable
        data class Ip(
            val ip: String?,
            @JsonNames("dns_ptr")
            val dnsPtr: String?,
        )
    }
}
