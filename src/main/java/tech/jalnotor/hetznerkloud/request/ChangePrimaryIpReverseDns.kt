/*
 * Request body pairing an IP address with its reverse DNS pointer, serialized under the keys
 * dns_ptr and ip.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePrimaryIpReverseDns(
    @SerialName("dns_ptr")
    val dnsPtr: String,
    val ip: String,
) : HttpBody
