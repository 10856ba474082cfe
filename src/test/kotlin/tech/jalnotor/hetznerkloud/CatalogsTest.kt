/*
 * Checks the catalog APIs (datacenters, server, load balancer and storage box types, ISOs,
 * pricing) and an image's lifecycle against ApiStandIn: list calls are narrowed by a name or label
 * filter, finds use known ids, and the image goes through update, protection and deletion.
 */
package tech.jalnotor.hetznerkloud

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.ApiStandIn
import tech.jalnotor.hetznerkloud.model.Datacenter
import tech.jalnotor.hetznerkloud.model.Image
import tech.jalnotor.hetznerkloud.model.Iso
import tech.jalnotor.hetznerkloud.model.LoadBalancerType
import tech.jalnotor.hetznerkloud.model.NotFoundError
import tech.jalnotor.hetznerkloud.model.ServerType
import tech.jalnotor.hetznerkloud.model.StorageBoxType
import tech.jalnotor.hetznerkloud.request.ChangeDeleteProtection
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateImage

class CatalogsTest {
    private val client = CloudClient(ApiToken("secret"), ApiStandIn("secret").engine)

    @Test
    fun `datacenters are listed with the recommendation and found`() = runBlocking<Unit> {
        // Filtering by the name nbg1-dc3 with one entry a page leaves datacenter 2; the page also
        // carries a recommendation, here 2, beside its items.
        val page = client.datacenters.all(setOf(FilterFields.Datacenter.NAME to "nbg1-dc3"), pagination = Pagination(1, 1))
        assertEquals(listOf(Datacenter(Datacenter.Id(2), "nbg1-dc3", "Nuremberg 1 virtual DC 3")), page.items)
        assertEquals(2, page.recommendation)
        assertEquals("fsn1-dc14", client.datacenters.find(Datacenter.Id(1)).item.name)
    }

    @Test
    fun `server, load balancer and storage box types and ISOs are filtered by name and found`() = runBlocking<Unit> {
        // single() fails the test unless the name filter leaves exactly one server type; its one
        // price is compared as text, so 3.7900 must keep all four decimals.
        val serverType = client.serverTypes.all(setOf(FilterFields.ServerType.NAME to "cax11")).items.single()
        assertEquals(ServerType.Id(2), serverType.id)
        assertEquals("3.7900", client.serverTypes.find(serverType.id).item.prices.single().priceMonthly.net)

        // Load balancer types, storage box types and ISOs follow one pattern: the filter picks one
        // id, and find on another id returns its description.
        assertEquals(listOf(LoadBalancerType.Id(1)), client.loadBalancerTypes.all(setOf(FilterFields.LoadBalancerType.NAME to "lb11")).items.map { it.id })
        assertEquals("LB21", client.loadBalancerTypes.find(LoadBalancerType.Id(2)).item.description)

        assertEquals(listOf(StorageBoxType.Id(2)), client.storageBoxTypes.all(setOf(FilterFields.StorageBoxType.NAME to "bx21")).items.map { it.id })
        assertEquals("BX11", client.storageBoxTypes.find(StorageBoxType.Id(1)).item.description)

        assertEquals(listOf(Iso.Id(1)), client.isos.all(setOf(FilterFields.Iso.NAME to "virtio-win-0.1.248.iso")).items.map { it.id })
        assertEquals("FreeBSD 14.1 x64", client.isos.find(Iso.Id(2)).item.description)
    }

    @Test
    fun `pricing gives the currency and the VAT rate`() = runBlocking<Unit> {
        // Pricing answers one object, not a page, so all() gives an item; currency and VAT rate
        // are compared as one pair.
        val pricing = client.pricing.all().item
        assertEquals("EUR" to "19.00", pricing.currency to pricing.vatRate)
    }

    @Test
    fun `an image is listed, updated, protected and deleted`() = runBlocking<Unit> {
        val listed = client.images.all(
            filter = setOf(FilterFields.Image.LABEL_SELECTOR to "env=prod"),
            sorting = setOf(SortingFields.Image.ID to SortingDirection.DESC),
            pagination = Pagination(1, 10),
        ).items
        // Only image 2 matches the label selector env=prod, so the descending sort and the page of
        // 10 leave that single result.
        assertEquals(listOf(Image.Id(2)), listed.map { it.id })

        val id = Image.Id(2)
        assertEquals("web snapshot", client.images.find(id).item.description)
        client.images.update(id, UpdateImage("web snapshot, kept", mapOf("env" to "staging"), "snapshot"))
        client.images.changeProtection(id, ChangeDeleteProtection(true))
        // The update and the protection change are checked together on a fresh find, so both must
        // persist between calls.
        with(client.images.find(id).item) {
            assertEquals("web snapshot, kept" to mapOf("env" to "staging"), description to labels)
            assertEquals(true, protection.delete)
        }

        client.images.delete(id)
        // After deletion a find gets an error answer, which reaches the caller as a Failure
        // holding a NotFoundError.
        assertInstanceOf(NotFoundError::class.java, assertThrows<Failure> { runBlocking { client.images.find(id) } }.error)
    }
}
