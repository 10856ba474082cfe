package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.ResourceId
import tech.jalnotor.hetznerkloud.model.ResourceType
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * Provides all resources and queries a one or more Action.
 *
 * @property httpClient The HTTP client use for this resource.
 */
public class Actions @InternalAPI internal constructor(@property:InternalAPI private val httpClient: HttpClient) {
    /**
     * Returns all [Action] objects.
     *
     * @param filter   The set of filters to apply.
     * @param sorting  The set of sorting preferences to apply.
     * @param pagination The pagination preferences for this query.
     * @return The page object using the received [Action] items.
     * @throws Failure If the request fails.
     */
    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.Action, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.Action, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<Action> = httpClient.makeRequest(
        route = Route.GET_ALL_ACTIONS,
        queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
    )

    /**
     * Returns all [Action] objects for a specific [ResourceType].
     *
     * @param resourceType The type to query against.
     * @param filter   The set of filters to apply.
     * @param sorting  The set of sorting preferences to apply.
     * @param pagination The pagination preferences for this query.
     * @return The page object using the received [Action] items.
     * @throws Failure If the request fails.
     */
    @Throws(Failure::class)
    public suspend fun all(
        resourceType: ResourceType,
        filter: Set<Pair<FilterFields.Action, String>> = emptySet(),
        sorting: Set<Pair<FilterFields.Action, String>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<Action> = httpClient.makeRequest(
        route = resourceType.toRoute(null),
        queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
    )

    /**
     * Returns all [Action] objects for a specific [ResourceId].
     *
     * @param resourceId The ID to query against.
     * @param filter   The set of filters to apply.
     * @param sorting  The set of sorting preferences to apply.
     * @param pagination The pagination preferences for this query.
     * @return The page object using the received [Action] items.
     * @throws Failure If the request fails.
     * @throws InvalidResourceId If the resource ID has no matching route.
     */
    @Throws(Failure::class, InvalidResourceId::class)
    public suspend fun <T : ResourceId> all(
        resourceId: T,
        filter: Set<Pair<FilterFields.Action, String>> = emptySet(),
        sorting: Set<Pair<FilterFields.Action, String>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<Action> = httpClient.makeRequest(
        route = resourceId.toRoute(null),
        resourceId = resourceId.value,
        queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
    )

    /**
     * Returns a specific [Action] object.
     *
     * @param id The action ID to query against.
     * @return The object for this action ID.
     * @throws Failure If the request fails.
     */
    @Throws(Failure::class)
    public suspend fun find(id: Action.Id): Item<Action> = httpClient.makeRequest(
        route = Route.GET_ACTION,
        resourceId = id.value
    )

    /**
     * Returns a specific [Action] object for a specific [ResourceType].
     *
     * @param resourceType The type to query against.
     * @param actionId The action ID to query against.
     * @return The object for this action ID.
     * @throws Failure If the request fails.
     */
    @Throws(Failure::class)
    public suspend fun find(resourceType: ResourceType, actionId: Action.Id): Item<Action> = httpClient.makeRequest(
        route = resourceType.toRoute(actionId),
        routeParams = mapOf("id" to actionId.asString())
    )

    /**
     * Returns a specific [Action] object for a specific [ResourceId].
     *
     * @param resourceId The ID to query against.
     * @param actionId The action ID to query against.
     * @return The object for this action ID.
     * @throws Failure If the request fails.
     * @throws InvalidResourceId If the resource ID has no matching route.
     */
    @Throws(Failure::class, InvalidResourceId::class)
    public suspend fun <T : ResourceId> find(resourceId: T, actionId: Action.Id): Item<Action> = httpClient.makeRequest(
        route = resourceId.toRoute(actionId),
        routeParams = mapOf(
            "id" to resourceId.asString(),
            "action_id" to actionId.asString()
        )
    )
}
