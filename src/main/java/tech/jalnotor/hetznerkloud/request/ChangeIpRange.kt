/*
 * A body that sets a new IP range, sent under the key ip_range.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeIpRange(
    @SerialName("ip_range")
    val ipRange: String,
) : HttpBody
