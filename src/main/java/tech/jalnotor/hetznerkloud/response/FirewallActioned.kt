/*
 * Serializable response that decodes a JSON "actions" array into a list of Action objects.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Action

@Serializable
data class FirewallActioned(
    val actions : List<Action>
)
