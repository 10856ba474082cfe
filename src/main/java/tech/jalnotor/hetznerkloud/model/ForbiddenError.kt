/*
 * Error serialized under the name "forbidden" that carries a message and always reports
 * ErrorCode.FORBIDDEN.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("forbidden")
data class ForbiddenError(override val message: String) : Error()
{
    override val errorCode: ErrorCode = ErrorCode.FORBIDDEN
}
