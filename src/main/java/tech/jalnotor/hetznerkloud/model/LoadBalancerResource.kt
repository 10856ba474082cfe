/*
 * Serializable Resource that points to one load balancer by its id only.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "load_balancer" rather than the class name.
 */
@Serializable
@SerialName("load_balancer")
public data class LoadBalancerResource(override val id: LoadBalancer.Id) : Resource
