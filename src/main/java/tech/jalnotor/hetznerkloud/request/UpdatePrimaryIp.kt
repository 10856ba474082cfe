/*
 * Serializable request body in which every field has a default: autoDelete is false, while labels
 * and name are null unless set.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePrimaryIp(
    @SerialName("auto_delete")
    val autoDelete: Boolean = false,
    val labels: Map<String, String>? = null,
    val name: String? = null,
) : HttpBody
