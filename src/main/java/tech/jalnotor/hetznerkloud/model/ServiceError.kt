/*
 * Models a "service_error" error as a serializable Error subtype, with errorCode fixed to
 * SERVICE_ERROR.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("service_error")
data class ServiceError(override val message: String) : Error() {
    override val errorCode: ErrorCode = ErrorCode.SERVICE_ERROR
}
