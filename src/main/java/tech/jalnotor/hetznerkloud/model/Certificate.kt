/*
 * Holds a certificate as decoded from the API. Its created time is read as ISO-8601 text, and type
 * reuses the CertificateType of the request package.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.request.CertificateType
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

@Serializable
data class Certificate(
    val id: Id,
    val name: String,
    val labels: Map<String, String>,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val created: OffsetDateTime,
    val type: CertificateType,
    @JsonNames("domain_names")
    val domainNames: List<String>,
) {
    /**
     * Written and read as a bare Long.
     */
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        /**
         * Always CERTIFICATE.
         */
        override val type: ResourceType
            get() = ResourceType.CERTIFICATE
    }
}
