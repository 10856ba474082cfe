package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.IpType
import tech.jalnotor.hetznerkloud.model.PrimaryIp

/**
 * Give an assignee id, or a datacenter for an unassigned IP. The assignee type is always sent.
 */
@Serializable
data class CreatePrimaryIp(
    val name: String,
    val type: IpType,
    @SerialName("assignee_type")
    val assigneeType: PrimaryIp.AssigneeType = PrimaryIp.AssigneeType.SERVER,
    @SerialName("assignee_id")
    val assigneeId: Long? = null,
    val datacenter: String? = null,
    @SerialName("auto_delete")
    val autoDelete: Boolean = false,
    val labels: Map<String, String> = emptyMap(),
) : HttpBody
