/*
 * Exposes volume operations as suspend calls, each handing a Route plus an optional resource id,
 * body or query parameters to the shared makeRequest extension on one injected HttpClient. Each
 * reply comes back decoded into a typed wrapper. Only the client is kept between calls, so they
 * need no set order.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Volume
import tech.jalnotor.hetznerkloud.request.CreateVolume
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
 * The constructor is internal and needs the InternalAPI opt-in, so only code in this module
 * creates instances.
 */
class Volumes @InternalAPI internal constructor(private val httpClient: HttpClient) {

    /**
     * Query parameters join filter, sorting and pagination parts, in that order; the defaults pass
     * empty sets and a default Pagination.
     */
    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.Volume, String>> = setOf(),
        sorting: Set<Pair<SortingFields.Volume, SortingDirection>> = setOf(),
        pagination: Pagination = Pagination()
    ): Items<Volume> = httpClient.makeRequest<Items<Volume>>(
        route = Route.GET_ALL_VOLUMES,
        queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
    )


    /**
     * The id's raw value is passed as resourceId.
     */
    @Throws(Failure::class)
    suspend fun find(id: Volume.Id): Item<Volume> = httpClient.makeRequest<Item<Volume>>(
        route = Route.GET_VOLUME,
        resourceId = id.value
    )

    @Throws(Failure::class)
    suspend fun create(body: CreateVolume): ItemCreated<Volume> = httpClient.makeRequest<ItemCreated<Volume>>(
        route = Route.CREATE_VOLUME,
        body = body
    )

    @Throws(Failure::class)
    suspend fun update(
        id: Volume.Id,
        body: UpdateResource
    ): Item<Volume> = httpClient.makeRequest<Item<Volume>>(
        route = Route.UPDATE_VOLUME,
        resourceId = id.value,
        body = body
    )

    /**
     * The reply is decoded as Unit, so the caller gets no data back.
     */
    @Throws(Failure::class)
    suspend fun delete(id: Volume.Id): Unit = httpClient.makeRequest<Unit>(
        route = Route.DELETE_VOLUME,
        resourceId = id.value
    )

}
