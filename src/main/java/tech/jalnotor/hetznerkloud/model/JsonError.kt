/*
 * Models an API error, serialized under the name "json_error", with its message and a fixed
 * JSON_ERROR code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("json_error")
data class JsonError(
    override val message: String,
) : Error() {
    override val errorCode = ErrorCode.JSON_ERROR
}
