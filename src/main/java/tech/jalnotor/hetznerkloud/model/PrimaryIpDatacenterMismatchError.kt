/*
 * Error variant for a primary IP datacenter mismatch, serialized under the name
 * "primary_ip_datacenter_mismatch" with only its message as input.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("primary_ip_datacenter_mismatch")
data class PrimaryIpDatacenterMismatchError(
    override val message: String
) : Error() {
    /**
     * Not a constructor parameter, so every instance gets this same code.
     */
    override val errorCode: ErrorCode = ErrorCode.PRIMARY_IP_DATACENTER_MISMATCH
}
