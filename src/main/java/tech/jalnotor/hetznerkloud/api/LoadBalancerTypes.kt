package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.LoadBalancerType
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * Constructing this class needs an opt-in to InternalAPI. Every request goes through the given
 * HttpClient, which this class never closes.
 */
public class LoadBalancerTypes @InternalAPI constructor(private val httpClient: HttpClient) {

    /**
     * Get all LoadBalancerTypes
     *
     * @param filter A set of filters any pair ([FilterFields], value) tested for equality
     * @param pagination Pagination.
     * @return all LoadBalancerTypes
     * @throws Failure if the response has a not successful status code
     */
    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.LoadBalancerType, String>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<LoadBalancerType> {
        // Filter pairs and pagination settings are merged into one query, so both narrow the same
        // request and neither is sent separately.
        val queryParams = filter.toQueryParams() + pagination.toQueryParams()
        return httpClient.makeRequest(
            Route.GET_ALL_LOAD_BALANCER_TYPES,
            queryParams = queryParams,
        )
    }

    /**
     * Returns a specific LoadBalancerType object. The LoadBalancerType must exist
     *
     * @param id Specific ID for the loadBalancerType
     * @return A LoadBalancerType instance
     * @throws Failure if the response has a not successful status code
     */
    @Suppress("unused")
    @Throws(Failure::class)
    public suspend fun find(
        id: LoadBalancerType.Id,
    ): Item<LoadBalancerType> = httpClient.makeRequest(Route.GET_LOAD_BALANCER_TYPE, resourceId = id.value)
}
