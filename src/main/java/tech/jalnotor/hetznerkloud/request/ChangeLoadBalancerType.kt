/*
 * Request body naming a new load balancer type, serialized by kotlinx under the JSON key
 * load_balancer_type.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeLoadBalancerType(
    @SerialName("load_balancer_type")
    val loadBalancerType: String,
) : HttpBody
