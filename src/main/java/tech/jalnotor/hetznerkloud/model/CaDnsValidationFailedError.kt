/*
 * Serializable Error subtype named ca_dns_validation_failed, carrying only a message.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ca_dns_validation_failed")
data class CaDnsValidationFailedError(override val message: String) : Error() {
    /**
     * Getter-only with no backing field, so kotlinx.serialization does not encode it.
     */
    override val errorCode get() = ErrorCode.CA_DNS_VALIDATION_FAILED
}
