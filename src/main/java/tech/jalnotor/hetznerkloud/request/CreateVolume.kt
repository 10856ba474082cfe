package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Server

/**
 * The size is in GB. Give a location, or a server to attach the volume to.
 */
@Serializable
data class CreateVolume(
    val name: String,
    val size: Long,
    val location: String? = null,
    val server: Server.Id? = null,
    val automount: Boolean? = null,
    val format: String? = null,
    val labels: Map<String, String> = emptyMap(),
) : HttpBody
