/*
 * Wraps the floating-IP endpoints of a REST API behind suspend methods. Each method passes a Route
 * constant, plus a resource id, a request body or query parameters where needed, to the shared
 * makeRequest helper. The helper's result is typed as the response wrapper for that call. Errors
 * are declared as Failure.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI

import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.FloatingIp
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
 * The class keeps only the injected client, so calls share no state. The constructor carries
 * Ktor's opt-in marker, so code that builds this class must opt in to it.
 */
class FloatingIps @InternalAPI constructor(private val httpClient: HttpClient) {

    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.FloatingIp, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.FloatingIp, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<FloatingIp> {
        // Filter, sorting and pagination parameters are joined with plus in that order; by default
        // the filter and sorting sets are empty.
        return httpClient.makeRequest<Items<FloatingIp>>(
            route = Route.GET_ALL_FLOATING_IPS,
            queryParams = filter.toQueryParams() +
                    sorting.toQueryParams() +
                    pagination.toQueryParams()
        )
    }

    @Throws(Failure::class)
    suspend fun find(id: Long): Item<FloatingIp> = httpClient.makeRequest<Item<FloatingIp>>(
        route = Route.GET_FLOATING_IP,
        resourceId = id,
    )

    @Throws(Failure::class)
    suspend fun create(body: CreateFloatingIp): ItemCreated<FloatingIp> =
        httpClient.makeRequest<ItemCreated<FloatingIp>>(
            route = Route.CREATE_FLOATING_IP,
            body = body,
        )

    /**
     * Both the id and the body are sent; the id selects the resource and the body carries the
     * changes.
     */
    @Throws(Failure::class)
    suspend fun update(
        id: Long,
        body: UpdateFloatingIp
    ): Item<FloatingIp> = httpClient.makeRequest<Item<FloatingIp>>(
        route = Route.UPDATE_FLOATING_IP,
        resourceId = id,
        body = body
    )

    /**
     * The response is typed as Unit, so no model is returned to the caller.
     */
    @Throws(Failure::class)
    suspend fun delete(id: Long): Unit = httpClient.makeRequest<Unit>(
        route = Route.DELETE_FLOATING_IP,
        resourceId = id
    )
}
