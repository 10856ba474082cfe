/*
 * Serializable error named primary_ip_version_mismatch, carrying the message text.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("primary_ip_version_mismatch")
public data class PrimaryIpVersionMismatchError(
    override val message: String,
) : Error() {
    /**
     * Has a backing field, so serialization includes it.
     */
    override val errorCode: ErrorCode = ErrorCode.PRIMARY_IP_VERSION_MISMATCH
}
