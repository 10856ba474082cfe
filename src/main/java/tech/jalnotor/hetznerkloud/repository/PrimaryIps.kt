/*
 * Exposes the primary IP endpoints as suspend calls that each pass a fixed Route to makeRequest on
 * one shared HttpClient. Listing sends query parameters, single-item calls send the id's raw
 * value, and create and update also send a request body. The class keeps no state besides the
 * client, so calls need no particular order.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI

import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.PrimaryIp
import tech.jalnotor.hetznerkloud.request.CreatePrimaryIp
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateResource
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.ItemCreated
import tech.jalnotor.hetznerkloud.response.Items

/**
 * The constructor carries Ktor's InternalAPI opt-in annotation, so outside code must opt in before
 * building this class directly.
 */
public class PrimaryIps @InternalAPI constructor(
    private val httpClient: HttpClient
) {

    /**
     * Filter, sorting and pagination parameters are joined in that order into one collection; by
     * default the filter and sorting sets are empty.
     */
    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.PrimaryIp, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.PrimaryIp, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<PrimaryIp> =
        httpClient.makeRequest(
            Route.GET_ALL_PRIMARY_IPS,
            queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
        )

    @Throws(Failure::class)
    public suspend fun find(id: PrimaryIp.Id): Item<PrimaryIp> =
        httpClient.makeRequest(
            Route.GET_PRIMARY_IP,
            resourceId = id.value
        )

    @Throws(Failure::class)
    public suspend fun create(body: CreatePrimaryIp): ItemCreated<PrimaryIp> =
        httpClient.makeRequest(
            Route.CREATE_PRIMARY_IP,
            body = body
        )

    /**
     * Sends both the id, which picks the target, and the UpdateResource body.
     */
    @Throws(Failure::class)
    public suspend fun update(id: PrimaryIp.Id, body: UpdateResource): Item<PrimaryIp> =
        httpClient.makeRequest(
            Route.UPDATE_PRIMARY_IP,
            resourceId = id.value,
            body = body
        )

    /**
     * Returns Unit, so no response content reaches the caller.
     */
    @Throws(Failure::class)
    public suspend fun delete(id: PrimaryIp.Id): Unit =
        httpClient.makeRequest(
            Route.DELETE_PRIMARY_IP,
            resourceId = id.value
        )

}
