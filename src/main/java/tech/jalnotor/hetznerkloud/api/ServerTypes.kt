package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.ServerType
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * Read-only access to server types over the given HttpClient; both calls suspend and throw Failure
 * instead of returning an error value. all() merges filter and pagination parameters into one
 * query, so an empty filter set only sends the pagination parameters.
 */
class ServerTypes @InternalAPI constructor(
    private val httpClient: HttpClient
) {
    /**
     * Gets all server type objects.
     *
     * @param filter the filter to apply for the request
     * @param pagination options for pagination
     * @return Items
     */
    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.ServerType, String>> = setOf(),
        pagination: Pagination = Pagination(),
    ): Items<ServerType> = httpClient.makeRequest(
        route = Route.GET_ALL_SERVER_TYPES,
        queryParams = filter.toQueryParams() + pagination.toQueryParams(),
    )

    /**
     * Gets a specific server type object.
     *
     * @param id the ID of the server type to get
     * @return Item<ServerType>
     */
    @Throws(Failure::class)
    suspend fun find(id: ServerType.Id): Item<ServerType> = httpClient.makeRequest(
        route = Route.GET_SERVER_TYPE,
        resourceId = id.value,
    )
}
