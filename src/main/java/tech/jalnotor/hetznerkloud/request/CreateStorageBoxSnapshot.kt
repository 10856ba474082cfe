/*
 * Serializable HttpBody whose only field, description, forms the storage box snapshot request
 * payload.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateStorageBoxSnapshot(
    val description: String,
) : HttpBody
