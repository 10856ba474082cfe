/*
 * Serializable request body whose only field is a load balancer algorithm type.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.LoadBalancer

@Serializable
data class ChangeAlgorithm(
    val type: LoadBalancer.Algorithm.Type,
) : HttpBody
