/*
 * A body that creates a placement group. type defaults to SPREAD and, because of encodeDefaults,
 * is always sent.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.PlacementGroup

@Serializable
data class CreatePlacementGroup(
    val name: String,
    val type: PlacementGroup.Type = PlacementGroup.Type.SPREAD,
    val labels: Map<String, String> = emptyMap(),
) : HttpBody
