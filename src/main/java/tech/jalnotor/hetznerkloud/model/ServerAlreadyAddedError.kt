/*
 * Serializable error variant under serial name "server_already_added", carrying a message with its
 * code set to SERVER_ALREADY_ADDED.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("server_already_added")
data class ServerAlreadyAddedError(override val message: String) : Error() {
    override val errorCode: ErrorCode = ErrorCode.SERVER_ALREADY_ADDED
}
