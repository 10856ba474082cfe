/*
 * Exposes network operations as suspend calls over one shared HttpClient. Each method turns its
 * arguments into a Route, plus an optional resource id, query parameters or request body, and
 * passes them to makeRequest. No state is kept here and calls need no particular order; results
 * come back typed as Items or Item of Network, with Failure declared as the thrown error.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Network
import tech.jalnotor.hetznerkloud.request.CreateNetwork
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.UpdateNetwork
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * Constructing this class requires opting in to ktor's InternalAPI marker.
 */
public class Networks @InternalAPI constructor(private val httpClient: HttpClient) {

    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.Network, String>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<Network> {
        // Filter pairs and paging settings are each converted to query parameters and combined, so
        // both travel on the single list request.
        val queryParams = filter.toQueryParams() + pagination.toQueryParams()
        return httpClient.makeRequest(Route.GET_ALL_NETWORKS, queryParams = queryParams)
    }

    @Throws(Failure::class)
    public suspend fun find(id: Long): Item<Network> {
        return httpClient.makeRequest(Route.GET_NETWORK, resourceId = id)
    }

    @Throws(Failure::class)
    public suspend fun create(body: CreateNetwork): Item<Network> {
        return httpClient.makeRequest(Route.CREATE_NETWORK, body = body)
    }

    @Throws(Failure::class)
    public suspend fun update(id: Long, body: UpdateNetwork): Item<Network> {
        // The id picks which network is changed, while body carries the update fields.
        return httpClient.makeRequest(Route.UPDATE_NETWORK, resourceId = id, body = body)
    }

    @Throws(Failure::class)
    public suspend fun delete(id: Long) {
        return httpClient.makeRequest(Route.DELETE_NETWORK, resourceId = id)
    }
}
