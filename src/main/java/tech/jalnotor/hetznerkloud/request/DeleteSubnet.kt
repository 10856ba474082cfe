/*
 * Request body holding a single IP range string, serialized under the key ip_range.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteSubnet(
    @SerialName("ip_range")
    public val ipRange: String
) : HttpBody
