/*
 * Serializable Error subtype named action_failed, carrying a message and a fixed error code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("action_failed")
data class ActionFailedError(override val message: String) : Error() {
    override val errorCode = ErrorCode.ACTION_FAILED
}
