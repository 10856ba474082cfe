/*
 * Serializable error type written and read under the tag "incompatible_network_type", carrying a
 * message and a fixed error code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Incompatible network type
 */
@Serializable
@SerialName("incompatible_network_type")
public data class IncompatibleNetworkTypeError(
    override val message: String,
) : Error() {
    /**
     * Same constant for every instance; declared in the body, so data-class equals and copy ignore
     * it.
     */
    override val errorCode: ErrorCode = ErrorCode.INCOMPATIBLE_NETWORK_TYPE
}
