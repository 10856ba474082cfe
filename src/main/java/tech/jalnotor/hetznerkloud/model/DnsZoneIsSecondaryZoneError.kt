/*
 * Error variant chosen by the serial name dns_zone_is_secondary_zone, carrying only a message.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("dns_zone_is_secondary_zone")
public data class DnsZoneIsSecondaryZoneError(
    override val message: String,
) : Error() {
    /**
     * A getter without a backing field, so the code is fixed by type and never read from JSON.
     */
    override val errorCode: ErrorCode get() = ErrorCode.DNS_ZONE_IS_SECONDARY_ZONE
}
