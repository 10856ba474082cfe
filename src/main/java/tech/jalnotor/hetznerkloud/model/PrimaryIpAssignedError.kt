/*
 * Serializable error registered as "primary_ip_assigned", carrying a message and always reporting
 * the PRIMARY_IP_ASSIGNED code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("primary_ip_assigned")
data class PrimaryIpAssignedError(override val message: String) : Error() {
    override val errorCode: ErrorCode = ErrorCode.PRIMARY_IP_ASSIGNED
}
