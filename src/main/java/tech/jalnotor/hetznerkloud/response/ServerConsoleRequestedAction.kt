/*
 * Holds a console request response: an Action with a required password and WebSocket URL, which
 * may be sent as wss_url; decoding fails if either is missing.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.model.Action

@Serializable
data class ServerConsoleRequestedAction(
    val action: Action,
    val password: String,
    @JsonNames("wss_url") val wssUrl: String,
)
