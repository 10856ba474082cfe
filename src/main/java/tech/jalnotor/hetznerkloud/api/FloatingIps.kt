/*
 * Exposes the floating IP endpoints of a cloud API as suspend functions over one Ktor HttpClient.
 * Each method picks one Route constant and forwards to makeRequest with the ID's raw value as
 * resourceId and, where the endpoint takes one, a request body. The class keeps no state besides
 * the client, so calls are independent and need no set order.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.FloatingIp
import tech.jalnotor.hetznerkloud.request.AssignFloatingIp
import tech.jalnotor.hetznerkloud.request.ChangeDeleteProtection
import tech.jalnotor.hetznerkloud.request.ChangeReverseDns
import tech.jalnotor.hetznerkloud.request.CreateFloatingIp
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateFloatingIp
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.ItemCreated
import tech.jalnotor.hetznerkloud.response.Items

/**
 * The caller supplies the client, and the instance holds it for its whole lifetime; every request
 * in this class goes through it.
 */
public class FloatingIps @InternalAPI constructor(private val httpClient: HttpClient) {
    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.FloatingIp, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.FloatingIp, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination(),
    ): Items<FloatingIp> = httpClient.makeRequest(
        Route.GET_ALL_FLOATING_IPS,
        queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams(),
    )

    @Throws(Failure::class)
    public suspend fun find(id: FloatingIp.Id): Item<FloatingIp> =
        httpClient.makeRequest(Route.GET_FLOATING_IP, resourceId = id.value)

    /**
     * Unlike find and update, creation comes back wrapped in ItemCreated rather than Item.
     */
    @Throws(Failure::class)
    public suspend fun create(body: CreateFloatingIp): ItemCreated<FloatingIp> =
        httpClient.makeRequest(Route.CREATE_FLOATING_IP, body = body)

    @Throws(Failure::class)
    public suspend fun update(id: FloatingIp.Id, body: UpdateFloatingIp): Item<FloatingIp> =
        httpClient.makeRequest(Route.UPDATE_FLOATING_IP, resourceId = id.value, body = body)

    /**
     * Declared as Unit, so nothing from the response is handed back to the caller.
     */
    @Throws(Failure::class)
    public suspend fun delete(id: FloatingIp.Id): Unit =
        httpClient.makeRequest(Route.DELETE_FLOATING_IP, resourceId = id.value)

    /**
     * This method and the three after it return an Action for the operation, not the updated
     * floating IP.
     */
    @Throws(Failure::class)
    public suspend fun changeProtection(id: FloatingIp.Id, body: ChangeDeleteProtection): Item<Action> =
        httpClient.makeRequest(Route.CHANGE_FLOATING_IP_PROTECTION, resourceId = id.value, body = body)

    @Throws(Failure::class)
    public suspend fun changeReverseDns(id: FloatingIp.Id, body: ChangeReverseDns): Item<Action> =
        httpClient.makeRequest(Route.CHANGE_FLOATING_IP_REVERSE_DNS, resourceId = id.value, body = body)

    @Throws(Failure::class)
    public suspend fun assign(id: FloatingIp.Id, body: AssignFloatingIp): Item<Action> =
        httpClient.makeRequest(Route.ASSIGN_FLOATING_IP_TO_SERVER, resourceId = id.value, body = body)

    /**
     * Only the ID is sent; unlike assign, no body goes with the request.
     */
    @Throws(Failure::class)
    public suspend fun unassign(id: FloatingIp.Id): Item<Action> =
        httpClient.makeRequest(Route.UNASSIGN_FLOATING_IP_FROM_SERVER, resourceId = id.value)
}
