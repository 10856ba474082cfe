/*
 * Serializable Resource variant, tagged "network", that refers to a network only by its
 * Network.Id.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("network")
data class NetworkResource(override val id: Network.Id) : Resource
