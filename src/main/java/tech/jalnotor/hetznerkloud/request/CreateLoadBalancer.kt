/*
 * A body that creates a load balancer. Because encodeDefaults is on, a location or algorithm left
 * out is sent as null, and labels as an empty object.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.LoadBalancer

@Serializable
data class CreateLoadBalancer(
    val name: String,
    @SerialName("load_balancer_type")
    val loadBalancerType: String,
    val location: String? = null,
    val algorithm: LoadBalancer.Algorithm? = null,
    val labels: Map<String, String> = emptyMap(),
) : HttpBody
