/*
 * Error decoded under the serial name robot_unavailable, keeping the server message and a fixed
 * ROBOT_UNAVAILABLE code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("robot_unavailable")
public data class RobotUnavailableError(
    override val message: String,
) : Error() {
    /**
     * Not a constructor parameter, so every instance reports this code.
     */
    override val errorCode: ErrorCode = ErrorCode.ROBOT_UNAVAILABLE
}
