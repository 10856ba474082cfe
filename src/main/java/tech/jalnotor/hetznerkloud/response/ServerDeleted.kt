/*
 * Serializable wrapper whose only content is one decoded Action.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Action

@Serializable
data class ServerDeleted(
    val action: Action
)
