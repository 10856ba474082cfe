package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.IpType
import tech.jalnotor.hetznerkloud.model.Server

/**
 * Give a home location, or a server to assign the IP to.
 */
@Serializable
data class CreateFloatingIp(
    val type: IpType,
    val name: String? = null,
    val description: String? = null,
    @SerialName("home_location")
    val homeLocation: String? = null,
    val server: Server.Id? = null,
    val labels: Map<String, String> = emptyMap(),
) : HttpBody
