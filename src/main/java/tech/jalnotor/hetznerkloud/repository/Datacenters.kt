/*
 * Reads datacenters from the API through the given HttpClient. all turns optional filter, sorting
 * and pagination sets into query parameters for the list route, while find asks for a single
 * datacenter by id. Both pass their work to makeRequest and declare Failure as thrown.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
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

public class Datacenters @InternalAPI constructor(
    private val httpClient: HttpClient,
) {

    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.Datacenter, String>> = setOf(),
        sorting: Set<Pair<SortingFields.Datacenter, SortingDirection>> = setOf(),
        pagination: Pagination = Pagination()
    ): DatacenterItems {
        // Filter, sorting and pagination parameters are joined with + in that order into one
        // collection for the list request.
        val queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
        return httpClient.makeRequest(Route.GET_ALL_DATACENTERS, queryParams = queryParams)
    }

    @Throws(Failure::class)
    public suspend fun find(
        id: Datacenter.Id
    ): Item<Datacenter> {
        // The id is unwrapped to its raw value and passed positionally, and unlike all no query
        // parameters are given.
        return httpClient.makeRequest(Route.GET_DATACENTER, id.value)
    }
}
