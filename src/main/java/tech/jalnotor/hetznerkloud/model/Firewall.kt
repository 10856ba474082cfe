/*
 * Holds a firewall as decoded from the API, with its rules and the resources it applies to. Rule
 * is decoded here and is also encoded in request bodies. appliedTo reuses ApplyTo.Resource, the
 * same shape a firewall is applied with.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.request.ApplyTo
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

@Serializable
data class Firewall(
    val id: Id,
    val name: String,
    val labels: Map<String, String>,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val created: OffsetDateTime,
    val rules: List<Rule>,
    @JsonNames("applied_to")
    val appliedTo: List<ApplyTo.Resource>,
) {
    /**
     * Written and read as a bare Long.
     */
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        /**
         * Always FIREWALL, so the id tells which kind of resource it names.
         */
        override val type: ResourceType
            get() = ResourceType.FIREWALL
    }

    /**
     * Sent as well as received (CreateFirewall, SetRules), so its keys are written in snake_case.
     */
    @Serializable
    data class Rule(
        val direction: String,
        val protocol: String,
        val port: String? = null,
        @SerialName("source_ips")
        val sourceIps: List<String> = emptyList(),
        @SerialName("destination_ips")
        val destinationIps: List<String> = emptyList(),
        val description: String? = null,
    )
}
