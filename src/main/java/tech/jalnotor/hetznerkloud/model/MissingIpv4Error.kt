/*
 * Serializable error variant, tagged "missing_ipv4", pairing the received message with the
 * constant MISSING_IPV4 error code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("missing_ipv4")
data class MissingIpv4Error(override val message: String) : Error() {
    override val errorCode: ErrorCode = ErrorCode.MISSING_IPV4
}
