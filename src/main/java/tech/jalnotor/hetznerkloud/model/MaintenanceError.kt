/*
 * Models a maintenance error, serialized under the name "maintenance"; the error code is fixed, so
 * only the message varies.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("maintenance")
data class MaintenanceError(
    override val message: String
): Error() {
    override val errorCode: ErrorCode = ErrorCode.MAINTENANCE
}
