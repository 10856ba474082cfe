/*
 * Serializable request body carrying a name, labels and a route flag; all three are required, and
 * the flag's JSON key is expose_routes_to_vswitch.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateNetwork(
    @SerialName("expose_routes_to_vswitch")
    val exposeRoutesToVSwitch: Boolean,
    val labels: Map<String, String>,
    val name: String,
): HttpBody
