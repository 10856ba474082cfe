/*
 * Fetches Hetzner Cloud datacenter data through a shared HttpClient. `all` turns filters, sort
 * order and pagination into query parameters for one list request. `find` asks for a single
 * datacenter by its id. Both hand sending and decoding to makeRequest and can throw Failure.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import kotlin.Pair
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Datacenter
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.DatacenterItems
import tech.jalnotor.hetznerkloud.response.Item

/**
 * Requests against the datacenter endpoints of the Hetzner Cloud API.
 */
public class Datacenters @InternalAPI internal constructor(private val httpClient: HttpClient) {
    /**
     * Returns all datacenters.
     *
     * @return One [DatacenterItems]
     */
    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.Datacenter, String>> = setOf(),
        sorting: Set<Pair<SortingFields.Datacenter, SortingDirection>> = setOf(),
        pagination: Pagination = Pagination(),
    ): DatacenterItems {

        // Each input is converted on its own and the parts are joined with +, in the order
        // filters, sorting, pagination.
        val queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()

        // Unlike find, no resource id is passed here, only the joined query parameters.
        return httpClient.makeRequest(Route.GET_ALL_DATACENTERS, queryParams = queryParams)
    }

    /**
     * Returns a specific datacenter.
     *
     * @param id ID of the datacenter
     */
    @Throws(Failure::class)
    public suspend fun find(id: Datacenter.Id): Item<Datacenter> =
        httpClient.makeRequest(Route.GET_DATACENTER, resourceId = id.value)
}
