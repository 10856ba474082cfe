/*
 * Fetches ISO objects through the shared HttpClient: all turns the filter pairs into query
 * parameters for the list route, while find passes the raw id value to the single-item route, and
 * makeRequest does the decoding for both.
 */
package tech.jalnotor.hetznerkloud.api

import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Iso
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items
import io.ktor.client.HttpClient

/**
 * The constructor carries the InternalAPI marker, so callers must opt in to build an instance, and
 * both calls reuse the one stored client.
 */
class Isos @InternalAPI constructor(private val httpClient: HttpClient) {

    /**
     * Returns all ISO objects.
     *
     * [filter] is used to filter the list returned.
     */
    suspend fun all(filter: Set<Pair<FilterFields.Iso, String>> = emptySet()): Items<Iso> =
        httpClient.makeRequest(Route.GET_ALL_ISOS, queryParams = filter.toQueryParams())

    /** Returns a specific ISO object. */
    @OptIn(InternalAPI::class)
    suspend fun find(id: Iso.Id): Item<Iso> =
        httpClient.makeRequest(Route.GET_ISO, id.value)
}
