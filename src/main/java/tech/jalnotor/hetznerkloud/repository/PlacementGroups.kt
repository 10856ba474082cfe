/*
 * Wraps the placement group calls of a remote API. Each method forwards a Route constant to the
 * makeRequest extension on the shared HttpClient, adding an id value, a request body or both as
 * the call needs; the class keeps no other state.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.PlacementGroup
import tech.jalnotor.hetznerkloud.request.CreatePlacementGroup
import tech.jalnotor.hetznerkloud.request.UpdateResource
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * The internal constructor limits creation to this module, and the one client is reused by every
 * call.
 */
public class PlacementGroups @InternalAPI internal constructor(
    private val httpClient: HttpClient,
) {
    @Throws(Failure::class)
    public suspend fun all(): Items<PlacementGroup> = httpClient.makeRequest(Route.GET_ALL_PLACEMENT_GROUPS)

    /**
     * Only the id's value is sent with the route, not the Id wrapper.
     */
    @Throws(Failure::class)
    public suspend fun find(id: PlacementGroup.Id): Item<PlacementGroup> =
        httpClient.makeRequest(Route.GET_PLACEMENT_GROUP, id.value)

    /**
     * Create has no id, so the body is passed by name.
     */
    @Throws(Failure::class)
    public suspend fun create(body: CreatePlacementGroup): Item<PlacementGroup> =
        httpClient.makeRequest(Route.CREATE_PLACEMENT_GROUP, body = body)

    /**
     * The id value and body are passed by position, in that order.
     */
    public suspend fun update(id: PlacementGroup.Id, body: UpdateResource): Item<PlacementGroup> =
        httpClient.makeRequest(Route.UPDATE_PLACEMENT_GROUP, id.value, body)

    /**
     * Unit return means any response content is discarded.
     */
    @Throws(Failure::class)
    public suspend fun delete(id: PlacementGroup.Id): Unit =
        httpClient.makeRequest(Route.DELETE_PLACEMENT_GROUP, id.value)
}
