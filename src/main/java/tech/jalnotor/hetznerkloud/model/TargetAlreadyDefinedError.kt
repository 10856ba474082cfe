/*
 * Error subtype carrying only a message, serialized under the name "target_already_defined".
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("target_already_defined")
data class TargetAlreadyDefinedError(override val message: String) : Error() {
    /**
     * Constant for every instance, whatever the message.
     */
    override val errorCode: ErrorCode = ErrorCode.TARGET_ALREADY_DEFINED
}
