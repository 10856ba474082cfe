/*
 * Models an API error, serialized under the name "load_balancer_not_attached_to_network", with its
 * message and a fixed LOAD_BALANCER_NOT_ATTACHED_TO_NETWORK code.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("load_balancer_not_attached_to_network")
data class LoadBalancerNotAttachedToNetworkError(
    override val message: String,
) : Error() {
    override val errorCode = ErrorCode.LOAD_BALANCER_NOT_ATTACHED_TO_NETWORK
}
