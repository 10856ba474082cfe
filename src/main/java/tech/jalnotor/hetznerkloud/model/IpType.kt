/*
 * Lists the two IP versions, serialized under the lowercase names ipv4 and ipv6.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IpType {
    @SerialName("ipv4")
    IPV4,

    @SerialName("ipv6")
    IPV6,
}
