/*
 * Models the error whose JSON "code" value is "dns_zone_not_found", carrying the server message
 * and mapping to ErrorCode.DNS_ZONE_NOT_FOUND.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("dns_zone_not_found")
public data class DnsZoneNotFoundError(override val message: String) : Error() {
    override val errorCode: ErrorCode
        get() = ErrorCode.DNS_ZONE_NOT_FOUND
}
