/*
 * Serializable response body that carries only a single Action object.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Action

@Serializable
data class ItemDeleted(
    val action: Action
)
