/*
 * Error decoded under the serial name resource_unavailable, keeping the server message and a fixed
 * RESOURCE_UNAVAILABLE code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("resource_unavailable")
public data class ResourceUnavailableError(
    override val message: String,
) : Error() {
    /**
     * A body property, so data-class equals and copy ignore it.
     */
    override val errorCode: ErrorCode = ErrorCode.RESOURCE_UNAVAILABLE
}
