/*
 * Serializable request body naming the target server by id, plus an automount flag.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Server

@Serializable
data class AttachToServer(
    val automount: Boolean,
    val server: Server.Id
) : HttpBody
