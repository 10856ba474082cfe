/*
 * Holds a floating IP as decoded from the API. server is the id of the server it is assigned to,
 * or null. dnsPtr is read from the dns_ptr key.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

@Serializable
data class FloatingIp(
    val id: Id,
    val name: String,
    val description: String?,
    val ip: String,
    val type: IpType,
    val server: Server.Id?,
    @JsonNames("dns_ptr")
    val dnsPtr: List<DnsPtr>,
    val protection: Protection,
    val labels: Map<String, String>,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val created: OffsetDateTime,
) {
    /**
     * A bare Long on the wire.
     */
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        /**
         * Always FLOATING_IP.
         */
        override val type: ResourceType
            get() = ResourceType.FLOATING_IP
    }
}
