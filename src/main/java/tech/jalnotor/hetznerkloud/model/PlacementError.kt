/*
 * Serializable error variant, tagged "placement_error" for polymorphic JSON, holding the error
 * message.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("placement_error")
public data class PlacementError(
  override val message: String,
) : Error() {
  /**
   * Each instance starts with the PLACEMENT_ERROR code.
   */
  override val errorCode: ErrorCode = ErrorCode.PLACEMENT_ERROR
}
