package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.model.Action

/**
 * A created resource, under its singular key, and the action that creates it, if there is one.
 */
@Serializable
data class ItemCreated<T>(
    @JsonNames(
        "certificate", "firewall", "floating_ip", "image", "load_balancer", "network", "placement_group", "primary_ip", "ssh_key", "volume",
    )
    val item: T,
    val action: Action? = null,
)
