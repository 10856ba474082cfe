/*
 * Serializable error variant tagged "unauthorized" that carries only a message.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("unauthorized")
data class UnauthorizedError(
    override val message: String,
): Error() {

    /**
     * Given here rather than as a constructor parameter, so the code defaults to UNAUTHORIZED.
     */
    override val errorCode: ErrorCode = ErrorCode.UNAUTHORIZED
}
