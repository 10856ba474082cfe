/*
 * Request body for reverse DNS, shaped like ChangePrimaryIpReverseDns and serialized with dns_ptr
 * and ip keys.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeReverseDns(
    @SerialName("dns_ptr")
    val dnsPtr: String,
    val ip: String,
) : HttpBody
