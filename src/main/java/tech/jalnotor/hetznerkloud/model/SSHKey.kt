/*
 * Holds an SSH key as decoded from the API. publicKey is read from public_key and created from
 * ISO-8601 text. fingerprint is kept as the text the API gives.
 */
package tech.jalnotor.hetznerkloud.model

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer

@Serializable
data class SSHKey(
    val id: Id,
    val name: String,
    val fingerprint: String,
    @JsonNames("public_key")
    val publicKey: String,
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
         * Always SSH_KEY.
         */
        override val type: ResourceType
            get() = ResourceType.SSH_KEY
    }
}
