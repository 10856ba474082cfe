/*
 * A body that creates a network. Because of encodeDefaults, subnets and routes left out are still
 * written, as empty arrays.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateNetwork(
    val name: String,
    @SerialName("ip_range")
    val ipRange: String,
    val labels: Map<String, String> = emptyMap(),
    val subnets: List<AddSubnet> = emptyList(),
    val routes: List<AddRoute> = emptyList(),
) : HttpBody
