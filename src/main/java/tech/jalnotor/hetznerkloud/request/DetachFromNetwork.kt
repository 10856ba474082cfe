/*
 * Serializable request body holding a single network id under the key network.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Network

@Serializable
public data class DetachFromNetwork(
    val network: Network.Id
) : HttpBody
