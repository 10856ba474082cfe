/*
 * Serializable error named protected, carrying the message text.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("protected")
public data class ProtectedError(
    override val message: String,
) : Error() {
    /**
     * Has a backing field, so it is serialized too.
     */
    override val errorCode: ErrorCode = ErrorCode.PROTECTED
}
