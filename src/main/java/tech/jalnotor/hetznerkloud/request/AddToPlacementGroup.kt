/*
 * Request body carrying one placement group id, serialized to JSON under the key placement_group.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.PlacementGroup

@Serializable
data class AddToPlacementGroup(
    @SerialName("placement_group")
    val id: PlacementGroup.Id
) : HttpBody
