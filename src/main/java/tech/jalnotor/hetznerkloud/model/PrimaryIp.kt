/*
 * Holds a primary IP as decoded from the API. assigneeId is the id it is assigned to, or null, and
 * assigneeType gives the kind of assignee. Keys such as auto_delete and dns_ptr are accepted
 * through @JsonNames.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

@Serializable
data class PrimaryIp(
    val id: Id,
    val name: String,
    val ip: String,
    val type: IpType,
    @JsonNames("assignee_id")
    val assigneeId: Long?,
    @JsonNames("assignee_type")
    val assigneeType: AssigneeType,
    @JsonNames("auto_delete")
    val autoDelete: Boolean,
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
         * Always PRIMARY_IP.
         */
        override val type: ResourceType
            get() = ResourceType.PRIMARY_IP
    }

    /**
     * Also CreatePrimaryIp's default. Any value other than server in a response fails decoding.
     */
    @Serializable
    enum class AssigneeType {
        /**
         * Read and written as server.
         */
        @SerialName("server")
        SERVER,
    }
}
