package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Also the shape of a subnet in CreateNetwork and in a Network read back.
 */
@Serializable
data class AddSubnet(
    val type: String,
    @SerialName("network_zone")
    val networkZone: String,
    @SerialName("ip_range")
    val ipRange: String,
) : HttpBody
