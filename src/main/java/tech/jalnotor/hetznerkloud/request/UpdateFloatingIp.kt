/*
 * Serializable request body carrying a floating IP's new name, labels and description; all three
 * are required.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFloatingIp(
    val name: String,
    val labels: Map<String, String>,
    val description: String,
) : HttpBody
