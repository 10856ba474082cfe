/*
 * Pairs an IP address with its reverse DNS pointer; decoding also accepts the dns_ptr key.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
public data class DnsPtr(
    @JsonNames("dns_ptr")
    val dnsPtr: String,

    val ip: String,
)
