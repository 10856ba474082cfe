/*
 * Deserialized datacenter listing that also behaves as a read-only collection: every Collection
 * member forwards to items, so callers can iterate over or query the datacenters directly.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.model.Datacenter
import tech.jalnotor.hetznerkloud.model.Meta

@Serializable
data class DatacenterItems(
    val meta: Meta,
    @JsonNames("datacenters")
    val items: List<Datacenter>,
    val recommendation: Long
) : Collection<Datacenter> {
    override val size: Int get() = items.size
    override fun isEmpty(): Boolean = items.isEmpty()
    override operator fun contains(element: Datacenter): Boolean = element in items
    override fun iterator(): Iterator<Datacenter> = items.iterator()
    override fun containsAll(elements: Collection<Datacenter>): Boolean = items.containsAll(elements)
}
