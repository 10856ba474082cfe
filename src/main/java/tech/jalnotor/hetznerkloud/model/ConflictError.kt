package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The resource is in a conflicting state.
 */
// Error code: conflict
@Serializable
@SerialName("conflict")
public data class ConflictError(
    override val message: String
) : Error() {
    /**
     * A body property, so data-class equals, hashCode and toString ignore it.
     */
    override val errorCode: ErrorCode = ErrorCode.CONFLICT
}
