/*
 * Serializable request body for assigning a primary IP, with snake_case JSON field names.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.PrimaryIp

/**
 * Callers passing only assigneeId get the SERVER assignee type.
 */
@Serializable
data class AssignPrimaryIp(
  @SerialName("assignee_id")
  val assigneeId: Long,
  @SerialName("assignee_type")
  val assigneeType: PrimaryIp.AssigneeType = PrimaryIp.AssigneeType.SERVER,
) : HttpBody
