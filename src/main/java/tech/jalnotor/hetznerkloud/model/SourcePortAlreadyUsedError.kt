/*
 * Error variant that the "source_port_already_used" tag selects; it pairs the decoded message with
 * the matching ErrorCode constant.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("source_port_already_used")
data class SourcePortAlreadyUsedError(
  override val message: String,
) : Error() {
  override val errorCode: ErrorCode = ErrorCode.SOURCE_PORT_ALREADY_USED
}
