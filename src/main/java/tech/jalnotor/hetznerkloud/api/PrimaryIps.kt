/*
 * Wraps the primary IP endpoints of the cloud API around one shared HttpClient. Each method picks
 * a Route and passes it to makeRequest together with a resource id, a request body or query
 * parameters, and its declared return type is the result makeRequest is asked to produce. Listing
 * goes through Items, single lookups and updates through Item, creation through ItemCreated, and
 * state changes through Item<Action>. The class holds no state besides the client, so the calls
 * need no particular order.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.PrimaryIp
import tech.jalnotor.hetznerkloud.request.AssignPrimaryIp
import tech.jalnotor.hetznerkloud.request.ChangeDeleteProtection
import tech.jalnotor.hetznerkloud.request.ChangeReverseDns
import tech.jalnotor.hetznerkloud.request.CreatePrimaryIp
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdatePrimaryIp
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.ItemCreated
import tech.jalnotor.hetznerkloud.response.Items

/**
 * The injected client is the only field, and every method sends its request through it.
 */
class PrimaryIps @InternalAPI constructor(private val httpClient: HttpClient) {

    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.PrimaryIp, String>> = setOf(),
        sorting: Set<Pair<SortingFields.PrimaryIp, SortingDirection>> = setOf(),
        pagination: Pagination = Pagination()
    ): Items<PrimaryIp> {
        // The filter, sorting and pagination parameters are joined in that order; the empty
        // default sets and the default Pagination still go through toQueryParams.
        val queryParams = filter.toQueryParams() +
            sorting.toQueryParams() +
            pagination.toQueryParams()
        return httpClient.makeRequest(
            route = Route.GET_ALL_PRIMARY_IPS,
            queryParams = queryParams
        )
    }

    @Throws(Failure::class)
    public suspend fun find(id: Long): Item<PrimaryIp> =
        httpClient.makeRequest(route = Route.GET_PRIMARY_IP, resourceId = id)

    @Throws(Failure::class)
    public suspend fun create(body: CreatePrimaryIp): ItemCreated<PrimaryIp> =
        httpClient.makeRequest(route = Route.CREATE_PRIMARY_IP, body = body)

    @Throws(Failure::class)
    public suspend fun update(id: Long, body: UpdatePrimaryIp): Item<PrimaryIp> =
        httpClient.makeRequest(route = Route.UPDATE_PRIMARY_IP, resourceId = id, body = body)

    /**
     * The delete call is typed Unit, so callers get back no deleted resource.
     */
    @Throws(Failure::class)
    public suspend fun delete(id: Long): Unit =
        httpClient.makeRequest(route = Route.DELETE_PRIMARY_IP, resourceId = id)

    /**
     * This change yields an Action describing the operation, not the updated IP.
     */
    @Throws(Failure::class)
    public suspend fun changeProtection(id: Long, body: ChangeDeleteProtection): Item<Action> =
        httpClient.makeRequest(
            route = Route.CHANGE_PRIMARY_IP_PROTECTION,
            resourceId = id,
            body = body
        )

    @Throws(Failure::class)
    public suspend fun changeReverseDns(id: Long, body: ChangeReverseDns): Item<Action> =
        httpClient.makeRequest(
            route = Route.CHANGE_PRIMARY_IP_REVERSE_DNS,
            resourceId = id,
            body = body
        )

    @Throws(Failure::class)
    public suspend fun assign(id: Long, body: AssignPrimaryIp): Item<Action> =
        httpClient.makeRequest(
            route = Route.ASSIGN_PRIMARY_IP_TO_RESOURCE,
            resourceId = id,
            body = body
        )

    /**
     * Unlike assign, unassigning sends only the id and no request body.
     */
    @Throws(Failure::class)
    public suspend fun unassign(id: Long): Item<Action> =
        httpClient.makeRequest(
            route = Route.UNASSIGN_PRIMARY_IP_FROM_RESOURCE,
            resourceId = id
        )
}
