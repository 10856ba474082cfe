/*
 * Wraps the storage box type routes of the HTTP API: a filtered, paginated listing and a lookup by
 * id, each a single suspend call through the injected HttpClient's makeRequest helper, declared to
 * throw Failure.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.StorageBoxType
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

public class StorageBoxTypes @InternalAPI constructor(private val httpClient: HttpClient) {

    @Throws(Failure::class)
    public suspend fun all(filter: Set<Pair<FilterFields.StorageBoxType, String>> = emptySet(), pagination: Pagination = Pagination()): Items<StorageBoxType> {
        // Filter pairs and pagination settings are each turned into query parameters and joined
        // with +, so a single request carries both.
        val queryParams = filter.toQueryParams() + pagination.toQueryParams()
        return httpClient.makeRequest(Route.GET_ALL_STORAGE_BOX_TYPES, queryParams = queryParams)
    }

    @Throws(Failure::class)
    public suspend fun find(id: StorageBoxType.Id): Item<StorageBoxType> {
        // The id's raw value is passed as an extra argument next to the route, and no query
        // parameters are sent.
        return httpClient.makeRequest(Route.GET_STORAGE_BOX_TYPE, id.value)
    }
}
