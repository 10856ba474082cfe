/*
 * Serializable Resource variant tagged "server" that identifies a server only by its Server.Id.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("server")
data class ServerResource(override val id: Server.Id) : Resource
