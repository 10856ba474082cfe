package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * One resource, which the API answers under its singular key.
 */
@Serializable
data class Item<T>(
    @JsonNames(
        "action", "certificate", "datacenter", "firewall", "floating_ip", "image", "iso", "load_balancer", "load_balancer_type", "network", "placement_group", "pricing", "primary_ip", "server_type", "ssh_key", "storage_box_type", "volume",
    )
    val item: T,
)
