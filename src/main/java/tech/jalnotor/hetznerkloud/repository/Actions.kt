/*
 * Fetches actions through the shared HttpClient, either as a filtered, sorted and paged list or as
 * one item by id. Both methods hand a fixed Route to makeRequest, whose return is typed as the
 * Items or Item wrapper.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * The constructor is internal and needs the InternalAPI opt-in, so callers outside this module
 * cannot build one directly.
 */
class Actions @InternalAPI internal constructor(private val httpClient: HttpClient) {

    /**
     * Filter, sorting and pagination are each turned into query params and joined with + in that
     * order.
     */
    @OptIn(InternalAPI::class)
    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.Action, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.Action, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<Action> =
        httpClient.makeRequest(
            route = Route.GET_ALL_ACTIONS,
            queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
        )

    /**
     * Only the id's value goes to makeRequest as resourceId, alongside the GET_ACTION route.
     */
    @OptIn(InternalAPI::class)
    @Throws(Failure::class)
    suspend fun find(
        id: Action.Id
    ): Item<Action> =
        httpClient.makeRequest(
            route = Route.GET_ACTION,
            resourceId = id.value
        )

}
