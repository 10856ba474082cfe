/*
 * Serializable error variant under serial name "server_error", holding a message with its code set
 * to SERVER_ERROR.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("server_error")
data class ServerError(override val message: String) : Error() {
    override val errorCode: ErrorCode = ErrorCode.SERVER_ERROR
}
