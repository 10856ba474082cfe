package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Firewall
import tech.jalnotor.hetznerkloud.request.ApplyTo
import tech.jalnotor.hetznerkloud.request.CreateFirewall
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.RemoveFrom
import tech.jalnotor.hetznerkloud.request.SetRules
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateResource
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.FirewallActioned
import tech.jalnotor.hetznerkloud.response.FirewallCreated
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

class Firewalls @InternalAPI constructor(private val httpClient: HttpClient) {

    /**
     * Returns object details and full reference of all Firewall objects
     */
    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.Firewall, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.Firewall, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<Firewall> = httpClient.makeRequest(
        route = Route.GET_ALL_FIREWALLS,
        queryParams = filter.toQueryParams() +
            sorting.toQueryParams() +
            pagination.toQueryParams()
    )

    /**
     * Returns a specific Firewall object
     *
     * @param id the unique [Item]'s id
     */
    @Throws(Failure::class)
    suspend fun find(
        id: Firewall.Id
    ): Item<Firewall> = httpClient.makeRequest(
        route = Route.GET_FIREWALL,
        resourceId = id.value
    )

    /**
     * Creates a Firewall object
     */
    @Throws(Failure::class)
    suspend fun create(
        body: CreateFirewall
    ): FirewallCreated = httpClient.makeRequest(
        route = Route.CREATE_FIREWALL,
        body = body
    )

    /**
     * Updates the Firewall
     *
     * @param id the unique [Item]'s id
     */
    @Throws(Failure::class)
    suspend fun update(
        id: Firewall.Id,
        body: UpdateResource
    ): Item<Firewall> = httpClient.makeRequest(
        route = Route.UPDATE_FIREWALL,
        resourceId = id.value,
        body = body
    )

    /**
     * Deletes a Firewall.
     *
     * @param id the unique [Item]'s id
     */
    @Throws(Failure::class)
    suspend fun delete(
        id: Firewall.Id
    ): Unit = httpClient.makeRequest(
        route = Route.DELETE_FIREWALL,
        resourceId = id.value
    )

    /**
     * Applies the Firewall to resources.
     *
     * @param id the unique [Item]'s id
     */
    @Throws(Failure::class)
    suspend fun applyTo(
        id: Firewall.Id,
        body: ApplyTo
    ): FirewallActioned = httpClient.makeRequest(
        route = Route.APPLY_FIREWALL_TO_RESOURCES,
        resourceId = id.value,
        body = body
    )

    /**
     * Removes the Firewall from resources.
     *
     * @param id the unique [Item]'s id
     */
    @Throws(Failure::class)
    suspend fun removeFrom(
        id: Firewall.Id,
        body: RemoveFrom
    ): FirewallActioned = httpClient.makeRequest(
        route = Route.REMOVE_FIREWALL_FROM_RESOURCES,
        resourceId = id.value,
        body = body
    )

    /**
     * Sets the rules of the Firewall.
     *
     * @param id the unique [Item]'s id
     */
    @Throws(Failure::class)
    suspend fun setRules(
        id: Firewall.Id,
        body: SetRules
    ): FirewallActioned = httpClient.makeRequest(
        route = Route.SET_FIREWALL_RULES,
        resourceId = id.value,
        body = body
    )
}
