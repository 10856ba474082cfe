/*
 * Models the server_has_ipv6 error as a serializable Error subtype whose message varies and whose
 * code is always SERVER_HAS_IPV6.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("server_has_ipv6")
data class ServerHasIpv6Error internal constructor(
    override val message: String
) : Error() {
    override val errorCode: ErrorCode =
        ErrorCode.SERVER_HAS_IPV6

}
