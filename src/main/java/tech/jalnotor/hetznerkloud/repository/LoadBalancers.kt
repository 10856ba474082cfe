/*
 * Exposes load balancer endpoints as suspend calls over one shared HttpClient. Each method picks a
 * Route, passes an id value as a path argument and/or a request body, and lets makeRequest decode
 * the response into the requested wrapper type. Each method is declared to throw Failure.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.LoadBalancer
import tech.jalnotor.hetznerkloud.request.CreateLoadBalancer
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
 * Holds no state besides the client. Ktor's InternalAPI on the constructor means callers must opt
 * in to build it.
 */
class LoadBalancers @InternalAPI constructor(private val httpClient: HttpClient) {
    /**
     * Query parameters are joined in order: filters, then sorting, then pagination. With the
     * defaults, only Pagination() adds parameters.
     */
    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.LoadBalancer, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.LoadBalancer, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<LoadBalancer> = httpClient.makeRequest(
        Route.GET_ALL_LOAD_BALANCERS,
        queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
    )

    /**
     * The id's raw value fills the route's path.
     */
    @Throws(Failure::class)
    suspend fun find(id: LoadBalancer.Id) = httpClient.makeRequest<Item<LoadBalancer>>(
        Route.GET_LOAD_BALANCER,
        id.value
    )

    /**
     * Takes no id and sends the body alone.
     */
    @Throws(Failure::class)
    suspend fun create(body: CreateLoadBalancer) = httpClient.makeRequest<ItemCreated<LoadBalancer>>(
        Route.CREATE_LOAD_BALANCER,
        body = body
    )

    /**
     * Sends both the path id and the body.
     */
    @Throws(Failure::class)
    suspend fun update(id: LoadBalancer.Id, body: UpdateResource) = httpClient.makeRequest<Item<LoadBalancer>>(
        Route.UPDATE_LOAD_BALANCER,
        id.value,
        body = body
    )

    /**
     * Decodes to Unit, so no load balancer is returned.
     */
    @Throws(Failure::class)
    suspend fun delete(id: LoadBalancer.Id) = httpClient.makeRequest<Unit>(
        Route.DELETE_LOAD_BALANCER,
        id.value
    )
}
