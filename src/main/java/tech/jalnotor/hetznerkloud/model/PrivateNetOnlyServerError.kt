/*
 * Serializable error named private_net_only_server, carrying the message text.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("private_net_only_server")
public data class PrivateNetOnlyServerError(
    override val message: String,
) : Error() {
    /**
     * Getter only with no backing field, so serialization omits it.
     */
    override val errorCode: ErrorCode
        get() = ErrorCode.PRIVATE_NET_ONLY_SERVER
}
