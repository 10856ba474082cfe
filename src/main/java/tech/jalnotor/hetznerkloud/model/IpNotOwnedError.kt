/*
 * Error variant chosen by the serial name ip_not_owned; its error code is fixed at IP_NOT_OWNED,
 * so only the message comes from input.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ip_not_owned")
data class IpNotOwnedError(
    override val message: String,
) : Error() {
    override val errorCode: ErrorCode = ErrorCode.IP_NOT_OWNED
}
