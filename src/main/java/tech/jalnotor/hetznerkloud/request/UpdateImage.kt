/*
 * Serializable request body carrying an image's new description, labels and type; every field is
 * required.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateImage(
    val description: String,
    val labels: Map<String,String>,
    val type: String,
) : HttpBody
