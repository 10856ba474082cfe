/*
 * Represents the API error whose serialized type name is "unavailable", carrying its message.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("unavailable")
public data class UnavailableError(
  override val message: String,
) : Error() {
  override val errorCode: ErrorCode = ErrorCode.UNAVAILABLE
}
