/*
 * Fetches server types through the given HttpClient, as a filtered, paginated list or as one entry
 * by id; both calls delegate to makeRequest.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.ServerType
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * The constructor carries ktor's InternalAPI opt-in marker.
 */
class ServerTypes @InternalAPI constructor(private val httpClient: HttpClient) {

    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.ServerType, String>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<ServerType> {
        // Filter pairs and pagination are each turned into query parameters and merged for the
        // list request.
        val queryParams = filter.toQueryParams() + pagination.toQueryParams()

        return httpClient.makeRequest(
            route = Route.GET_ALL_SERVER_TYPES,
            queryParams = queryParams
        )
    }

    /**
     * The id's wrapped value is passed as the route's resource id.
     */
    @Throws(Failure::class)
    suspend fun find(id: ServerType.Id): Item<ServerType> =
        httpClient
            .makeRequest(Route.GET_SERVER_TYPE, resourceId = id.value)

}
