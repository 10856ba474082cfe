/*
 * Models a locked error, serialized under the name "locked", carrying only its message text.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("locked")
data class LockedError(
    override val message: String
): Error() {
    override val errorCode: ErrorCode = ErrorCode.LOCKED
}
