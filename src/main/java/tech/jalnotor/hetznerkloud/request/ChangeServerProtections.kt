/*
 * Serializable request body carrying two flags, delete and rebuild, as a single object.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeServerProtections(val delete: Boolean, val rebuild: Boolean ) : HttpBody
