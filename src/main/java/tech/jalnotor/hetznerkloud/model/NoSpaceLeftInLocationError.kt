package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error given when there is no space left in the requested Location.
 *
 * @property errorCode The type of error.
 * @property message Human-readable error messages.
 */
@Serializable
@SerialName("no_space_left_in_location")
data class NoSpaceLeftInLocationError(
    override val message: String,
) : Error() {
    /**
     * Fixed in the class body rather than passed in, so it always matches the
     * no_space_left_in_location serial name.
     */
    override val errorCode: ErrorCode = ErrorCode.NO_SPACE_LEFT_IN_LOCATION
}
