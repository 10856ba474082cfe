package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.model.Meta

/**
 * One page of a list, which the API answers under its plural key.
 */
@Serializable
data class Items<T>(
    val meta: Meta,
    @JsonNames(
        "actions", "certificates", "datacenters", "firewalls", "floating_ips", "images", "isos", "load_balancers", "load_balancer_types", "networks", "placement_groups", "primary_ips", "server_types", "ssh_keys", "storage_box_types", "volumes",
    )
    val items: List<T>,
)
