/*
 * Models a "server_not_stopped" error as a serializable Error subtype whose errorCode is always
 * SERVER_NOT_STOPPED.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("server_not_stopped")
data class ServerNotStoppedError(override val message: String) : Error() {
    override val errorCode: ErrorCode = ErrorCode.SERVER_NOT_STOPPED
}
