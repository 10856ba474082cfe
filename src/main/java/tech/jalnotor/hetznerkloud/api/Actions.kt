package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Certificate
import tech.jalnotor.hetznerkloud.model.Firewall
import tech.jalnotor.hetznerkloud.model.FloatingIp
import tech.jalnotor.hetznerkloud.model.Image
import tech.jalnotor.hetznerkloud.model.LoadBalancer
import tech.jalnotor.hetznerkloud.model.Network
import tech.jalnotor.hetznerkloud.model.ResourceId
import tech.jalnotor.hetznerkloud.model.ResourceType
import tech.jalnotor.hetznerkloud.model.Server
import tech.jalnotor.hetznerkloud.model.StorageBox
import tech.jalnotor.hetznerkloud.model.Volume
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
        sorting: Set<Pair<SortingFields.Action, SortingDirection>> = emptySet(),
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
        sorting: Set<Pair<SortingFields.Action, SortingDirection>> = emptySet(),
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

// Picks the single-action route when an action id is given, otherwise the route listing all actions of the type.
private fun ResourceType.toRoute(actionId: Action.Id?): Route =
    when {
        (this == ResourceType.SERVER) && actionId != null -> Route.GET_SERVER_ACTION
        (this == ResourceType.NETWORK) && actionId != null -> Route.GET_NETWORK_ACTION
        (this == ResourceType.IMAGE) && actionId != null -> Route.GET_IMAGE_ACTION
        (this == ResourceType.LOAD_BALANCER) && actionId != null -> Route.GET_LOAD_BALANCER_ACTION
        (this == ResourceType.VOLUME) && actionId != null -> Route.GET_VOLUME_ACTION
        (this == ResourceType.CERTIFICATE) && actionId != null -> Route.GET_CERTIFICATE_ACTION
        (this == ResourceType.FIREWALL) && actionId != null -> Route.GET_FIREWALL_ACTION
        (this == ResourceType.PRIMARY_IP) && actionId != null -> Route.GET_PRIMARY_IP_ACTION
        (this == ResourceType.FLOATING_IP) && actionId != null -> Route.GET_FLOATING_IP_ACTION
        (this == ResourceType.STORAGE_BOX) && actionId != null -> Route.GET_STORAGE_BOX_ACTION
        // These type-only checks must stay below the single-action branches. A `when` takes the
        // first match, so placed earlier they would also catch calls that pass an action id and
        // return the list route.
        this == ResourceType.SERVER -> Route.GET_ALL_SERVER_ACTIONS
        this == ResourceType.NETWORK -> Route.GET_ALL_NETWORK_ACTIONS
        this == ResourceType.IMAGE -> Route.GET_ALL_IMAGE_ACTIONS
        this == ResourceType.LOAD_BALANCER -> Route.GET_ALL_LOAD_BALANCER_ACTIONS
        this == ResourceType.VOLUME -> Route.GET_ALL_VOLUME_ACTIONS
        this == ResourceType.CERTIFICATE -> Route.GET_ALL_CERTIFICATE_ACTIONS
        this == ResourceType.FIREWALL -> Route.GET_ALL_FIREWALL_ACTIONS
        this == ResourceType.PRIMARY_IP -> Route.GET_ALL_PRIMARY_IP_ACTIONS
        this == ResourceType.FLOATING_IP -> Route.GET_ALL_FLOATING_IP_ACTIONS
        // Any resource type not listed in both groups falls through to `else` and throws
        // `InvalidResourceType`. A new type needs a branch in each group.
        this == ResourceType.STORAGE_BOX -> Route.GET_ALL_STORAGE_BOX_ACTIONS
        else -> throw InvalidResourceType(this)
    }

// Picks the route for one resource: a single action when an action id is given, otherwise all its actions.
private fun ResourceId.toRoute(actionId: Action.Id?): Route =
    when (this) {
        is Server.Id ->
            when {
                // A non-null action id picks the route for one action of this server. A null id
                // picks the route listing all of the server's actions. The same rule holds for
                // every id type below.
                actionId != null -> Route.GET_SERVER_ACTION_FOR_SERVER
                else -> Route.GET_SERVER_ACTIONS
            }

        is Network.Id ->
            when {
                actionId != null -> Route.GET_NETWORK_ACTION_FOR_NETWORK
                else -> Route.GET_NETWORK_ACTIONS
            }

        is Image.Id ->
            when {
                actionId != null -> Route.GET_IMAGE_ACTION_FOR_IMAGE
                else -> Route.GET_IMAGE_ACTIONS
            }

        is LoadBalancer.Id ->
            when {
                actionId != null -> Route.GET_LOAD_BALANCER_ACTION_FOR_LOAD_BALANCER
                else -> Route.GET_LOAD_BALANCER_ACTIONS
            }

        is Volume.Id ->
            when {
                actionId != null -> Route.GET_VOLUME_ACTION_FOR_VOLUME
                else -> Route.GET_VOLUME_ACTIONS
            }

        is Certificate.Id ->
            when {
                actionId != null -> Route.GET_CERTIFICATE_ACTION_FOR_CERTIFICATE
                else -> Route.GET_CERTIFICATE_ACTIONS
            }

        is Firewall.Id ->
            when {
                actionId != null -> Route.GET_FIREWALL_ACTION_FOR_FIREWALL
                else -> Route.GET_FIREWALL_ACTIONS
            }

        is FloatingIp.Id ->
            when {
                actionId != null -> Route.GET_FLOATING_IP_ACTION_FOR_FLOATING_IP
                else -> Route.GET_FLOATING_IP_ACTIONS
            }

        is StorageBox.Id ->
            when {
                actionId != null -> Route.GET_STORAGE_BOX_ACTION_FOR_STORAGE_BOX
                else -> Route.GET_STORAGE_BOX_ACTIONS
            }

        else -> {
            // Branches match on the runtime id class. An id of any class not listed here throws
            // `InvalidResourceId` rather than falling back to a generic route.
            throw InvalidResourceId(this)
        }
    }
