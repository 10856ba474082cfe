/*
 * Exercises the actions API through ApiStandIn's engine: one test records four actions through
 * volume and floating IP calls and reads them back in all six ways (all, find, by type, by type
 * and id, by resource id, by resource id and action id); the other checks that types and ids
 * without action routes are refused.
 */
package tech.jalnotor.hetznerkloud

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.ApiStandIn
import tech.jalnotor.hetznerkloud.api.InvalidResourceId
import tech.jalnotor.hetznerkloud.api.InvalidResourceType
import tech.jalnotor.hetznerkloud.model.FloatingIpResource
import tech.jalnotor.hetznerkloud.model.IpType
import tech.jalnotor.hetznerkloud.model.PlacementGroup
import tech.jalnotor.hetznerkloud.model.ResourceType
import tech.jalnotor.hetznerkloud.model.Server
import tech.jalnotor.hetznerkloud.model.VolumeResource
import tech.jalnotor.hetznerkloud.request.AssignFloatingIp
import tech.jalnotor.hetznerkloud.request.CreateFloatingIp
import tech.jalnotor.hetznerkloud.request.CreateVolume
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.ResizeVolume
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields

class ActionsTest {
    /**
     * The token matches the one ApiStandIn is built with, so the requests are answered instead of
     * refused as unauthorized.
     */
    private val client = CloudClient(ApiToken("secret"), ApiStandIn("secret").engine)

    @Test
    fun `recorded actions are found in all six ways`() = runBlocking<Unit> {
        // Four actions are recorded in this order: create_volume, resize, create_floating_ip,
        // assign; the assertions below rely on their ids rising in that order.
        val volume = client.volumes.create(CreateVolume(name = "data", size = 10, location = "fsn1")).item
        val resized = client.volumes.resize(volume.id, ResizeVolume(20)).item
        val floatingIp = client.floatingIps.create(CreateFloatingIp(IpType.IPV4, name = "web")).item
        val assigned = client.floatingIps.assign(floatingIp.id, AssignFloatingIp(Server.Id(42))).item

        // Sorted by id descending with two entries a page, page 1 of the four successful actions
        // holds the two newest, assign then create_floating_ip, while total_entries still counts
        // all four.
        val latest = client.actions.all(
            filter = setOf(FilterFields.Action.STATUS to "success"),
            sorting = setOf(SortingFields.Action.ID to SortingDirection.DESC),
            pagination = Pagination(page = 1, perPage = 2),
        )
        assertEquals(listOf("assign", "create_floating_ip"), latest.items.map { it.command })
        assertEquals(4, latest.meta.pagination.totalEntries)
        // The assign action names only the floating IP as its resource, not the server it went to.
        assertInstanceOf(FloatingIpResource::class.java, assigned.resources.single())
        assertEquals(assigned, client.actions.find(assigned.id).item)

        // With no sorting given the volume's actions come oldest first; with one volume, listing
        // by its id gives the same list.
        val volumeActions = client.actions.all(ResourceType.VOLUME).items
        assertEquals(listOf("create_volume", "resize"), volumeActions.map { it.command })
        assertEquals(VolumeResource(volume.id), resized.resources.single())
        assertEquals(resized, client.actions.find(ResourceType.VOLUME, resized.id).item)
        assertEquals(volumeActions, client.actions.all(volume.id).items)
        val newestFirst = setOf(SortingFields.Action.ID to SortingDirection.DESC)
        assertEquals(volumeActions.reversed(), client.actions.all(ResourceType.VOLUME, sorting = newestFirst).items)
        assertEquals(volumeActions.reversed(), client.actions.all(volume.id, sorting = newestFirst).items)
        assertEquals(resized, client.actions.find(volume.id, resized.id).item)
    }

    @Test
    fun `types and ids without action routes are refused before any request`() = runBlocking<Unit> {
        // With a budget of no requests, any request that went out would fail as rate limited.
        val actions = CloudClient(ApiToken("secret"), ApiStandIn("secret", requestBudget = 0).engine).actions
        // assertThrows takes a plain lambda, so each call gets its own runBlocking; each exception
        // carries the refused type or id.
        assertEquals(ResourceType.PLACEMENT_GROUP, assertThrows<InvalidResourceType> { runBlocking { actions.all(ResourceType.PLACEMENT_GROUP) } }.resourceType)
        assertEquals(PlacementGroup.Id(1), assertThrows<InvalidResourceId> { runBlocking { actions.all(PlacementGroup.Id(1)) } }.resourceId)
    }
}
