/*
 * Serializable update request body carrying a required name and a label map, usable as an
 * HttpBody.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateResource(
    val name: String,
    val labels: Map<String, String>
): HttpBody
