/*
 * Request body holding a single listen port, serialized under the key listen_port.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteService(
    @SerialName("listen_port")
    public val listenPort: Int
) : HttpBody
