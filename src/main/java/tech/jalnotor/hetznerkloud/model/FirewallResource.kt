package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "firewall" tags this Resource in polymorphic JSON: the actions of a firewall name it.
 */
@Serializable
@SerialName("firewall")
data class FirewallResource(override val id: Firewall.Id) : Resource
