package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error given when the requested entity was not found.
 *
 * @property errorCode The type of error.
 * @property message Human-readable error messages.
 */
@Serializable
@SerialName("not_found")
data class NotFoundError(
    override val message: String,
    ) : Error() {
    /**
     * Set in the body, not the constructor, so every NotFoundError always reports NOT_FOUND.
     */
    override val errorCode: ErrorCode = ErrorCode.NOT_FOUND
}
