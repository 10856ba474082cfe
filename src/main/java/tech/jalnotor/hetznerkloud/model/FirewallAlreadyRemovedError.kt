/*
 * Serializable error model that holds only a message, is named firewall_already_removed for
 * serialization, and always reports ErrorCode.FIREWALL_ALREADY_REMOVED as its code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("firewall_already_removed")
data class FirewallAlreadyRemovedError(
    override val message: String,
) : Error() {
    override val errorCode: ErrorCode
        get() = ErrorCode.FIREWALL_ALREADY_REMOVED
}
