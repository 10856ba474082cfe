/*
 * Request body carrying a route's destination and gateway strings, serialized under those property
 * names.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRoute(
    public val destination: String,
    public val gateway: String
) : HttpBody
