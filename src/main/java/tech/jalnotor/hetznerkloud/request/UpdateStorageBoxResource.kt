/*
 * Serializable HttpBody for update requests whose description may be null, alongside a required
 * label map.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateStorageBoxResource(
    val description: String?,
    val labels: Map<String, String>
): HttpBody
