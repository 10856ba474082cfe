/*
 * Wraps the network endpoints of the API as suspend functions over one shared HttpClient. Each
 * method picks a Route constant and passes the network id, a request body or query parameters to
 * makeRequest, which yields the declared result type. No state is kept between calls, so the
 * methods can be called in any order. The @Throws(Failure) annotations expose Failure as a checked
 * exception to Java callers.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Network
import tech.jalnotor.hetznerkloud.request.AddRoute
import tech.jalnotor.hetznerkloud.request.AddSubnet
import tech.jalnotor.hetznerkloud.request.ChangeDeleteProtection
import tech.jalnotor.hetznerkloud.request.ChangeIpRange
import tech.jalnotor.hetznerkloud.request.CreateNetwork
import tech.jalnotor.hetznerkloud.request.DeleteRoute
import tech.jalnotor.hetznerkloud.request.DeleteSubnet
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.UpdateNetwork
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

class Networks @InternalAPI constructor(private val httpClient: HttpClient) {
    /**
     * Builds the query by joining the filter parameters with the pagination parameters. Because
     * filter is a Set, an identical field and value pair given twice is sent once, while one field
     * with two different values stays as two pairs.
     */
    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.Network, String>> = emptySet(),
        pagination: Pagination = Pagination(),
    ): Items<Network> = httpClient.makeRequest(
        route = Route.GET_ALL_NETWORKS,
        queryParams = filter.toQueryParams() + pagination.toQueryParams(),
    )

    /**
     * Sends only the raw id value as the resource id, with no body.
     */
    @Throws(Failure::class)
    suspend fun find(id: Network.Id): Item<Network> = httpClient.makeRequest(
        route = Route.GET_NETWORK,
        resourceId = id.value,
    )

    @Throws(Failure::class)
    suspend fun create(body: CreateNetwork): Item<Network> = httpClient.makeRequest(
        route = Route.CREATE_NETWORK,
        body = body,
    )

    @Throws(Failure::class)
    suspend fun update(id: Network.Id, body: UpdateNetwork): Item<Network> = httpClient.makeRequest(
        route = Route.UPDATE_NETWORK,
        body = body,
        resourceId = id.value,
    )

    /**
     * Returns Unit, so the caller gets neither the network nor an action back, only a normal
     * return.
     */
    @Throws(Failure::class)
    suspend fun delete(id: Network.Id): Unit = httpClient.makeRequest(
        route = Route.DELETE_NETWORK,
        resourceId = id.value,
    )

    /**
     * This method and every one after it target one network by id, send a body, and return
     * Item<Action> rather than the changed Network.
     */
    @Throws(Failure::class)
    suspend fun changeProtection(id: Network.Id, body: ChangeDeleteProtection): Item<Action> =
        httpClient.makeRequest(
            route = Route.CHANGE_NETWORK_PROTECTION,
            body = body,
            resourceId = id.value,
        )

    @Throws(Failure::class)
    suspend fun changeIpRange(id: Network.Id, body: ChangeIpRange): Item<Action> = httpClient.makeRequest(
        route = Route.CHANGE_NETWORK_IP_RANGE,
        body = body,
        resourceId = id.value,
    )

    @Throws(Failure::class)
    suspend fun addRoute(id: Network.Id, body: AddRoute): Item<Action> = httpClient.makeRequest(
        route = Route.ADD_ROUTE_TO_NETWORK,
        body = body,
        resourceId = id.value,
    )

    @Throws(Failure::class)
    suspend fun deleteRoute(id: Network.Id, body: DeleteRoute): Item<Action> = httpClient.makeRequest(
        route = Route.DELETE_ROUTE_FROM_NETWORK,
        body = body,
        resourceId = id.value,
    )

    @Throws(Failure::class)
    suspend fun addSubnet(id: Network.Id, body: AddSubnet): Item<Action> = httpClient.makeRequest(
        route = Route.ADD_SUBNET_TO_NETWORK,
        body = body,
        resourceId = id.value,
    )

    /**
     * The subnet to remove is named inside the DeleteSubnet body, not by a separate resource id,
     * just as deleteRoute does with routes.
     */
    @Throws(Failure::class)
    suspend fun deleteSubnet(id: Network.Id, body: DeleteSubnet): Item<Action> = httpClient.makeRequest(
        route = Route.DELETE_SUBNET_FROM_NETWORK,
        body = body,
        resourceId = id.value,
    )
}
