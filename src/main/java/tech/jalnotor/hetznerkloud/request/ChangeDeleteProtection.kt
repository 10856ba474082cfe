/*
 * A body that turns delete protection on or off, sent as {"delete": true}.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeDeleteProtection(
    val delete: Boolean,
) : HttpBody
