package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unsupported error
 *
 * @property message A human-readable message describing the error.
 */
@Serializable
@SerialName("unsupported_error")
public data class UnsupportedError(public override val message: String) : Error() {
    /**
     * Fixed for every instance and not a constructor parameter, so callers cannot set it.
     */
    public override val errorCode: ErrorCode = ErrorCode.UNSUPPORTED_ERROR
}
