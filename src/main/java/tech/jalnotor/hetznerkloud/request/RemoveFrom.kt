package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The resources to remove a firewall from.
 */
@Serializable
data class RemoveFrom(
    @SerialName("remove_from")
    val removeFrom: List<ApplyTo.Resource>,
) : HttpBody
