/*
 * Holds a decoded firewall-creation response: the new Firewall and its actions.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Firewall

/**
 * Decoding accepts a "firewall" key for item; encoding writes "item".
 */
@Serializable
data class FirewallCreated(
    val actions: List<Action>,
    @JsonNames("firewall")
    val item: Firewall
)
