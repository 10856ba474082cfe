/*
 * Serializable error variant tagged "token_readonly" that carries only a message.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("token_readonly")
data class TokenReadonlyError(
    override val message: String,
): Error() {

    /**
     * Declared in the body with a default, so constructing one needs just the message.
     */
    override val errorCode: ErrorCode = ErrorCode.TOKEN_READONLY
}
