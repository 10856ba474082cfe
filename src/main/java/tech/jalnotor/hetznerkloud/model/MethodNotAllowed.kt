/*
 * Serializable error variant, tagged "method_not_allowed", carrying the received message and fixed
 * to ErrorCode.METHOD_NOT_ALLOWED.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("method_not_allowed")
data class MethodNotAllowed(override val message: String) : Error() {
    override val errorCode: ErrorCode = ErrorCode.METHOD_NOT_ALLOWED
}
