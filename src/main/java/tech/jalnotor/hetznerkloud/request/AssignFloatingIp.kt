/*
 * Serializable request body carrying the nullable server id for a floating IP assignment.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Server

@Serializable
data class AssignFloatingIp(
  val server: Server.Id?,
) : HttpBody
