/*
 * Wraps the placement group endpoints as suspend functions, each delegating to the shared
 * makeRequest extension on the injected HttpClient. Each call picks a Route constant, passes the
 * unwrapped id value when one group is addressed, and passes a request body for create and update.
 * Results are typed as Items for listing, Item for a single group, and Unit for deletion. No state
 * beyond the client is held, so calls need no particular order.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.PlacementGroup
import tech.jalnotor.hetznerkloud.request.CreatePlacementGroup
import tech.jalnotor.hetznerkloud.request.UpdateResource
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * Only the injected HttpClient is kept, and every method shares it, so its configuration applies
 * to all requests made here; the constructor is marked InternalAPI.
 */
public class PlacementGroups @InternalAPI public constructor(
  private val httpClient: HttpClient
) {
  /**
   * Get all PlacementGroups
   */
  @Throws(Failure::class)
  public suspend fun all(): Items<PlacementGroup> =
    httpClient.makeRequest(Route.GET_ALL_PLACEMENT_GROUPS)

  /**
   * Get a single PlacementGroup
   *
   * @param id The ID of the PlacementGroup.
   */
  @Throws(Failure::class)
  public suspend fun find(
    id: PlacementGroup.Id
  ): Item<PlacementGroup> =
    httpClient.makeRequest(Route.GET_PLACEMENT_GROUP, id.value)

  /**
   * Create PlacementGroup
   */
  @Throws(Failure::class)
  public suspend fun create(
    body: CreatePlacementGroup
  ): Item<PlacementGroup> =
    httpClient.makeRequest(Route.CREATE_PLACEMENT_GROUP, body = body)

  /**
   * Update PlacementGroup
   */
  public suspend fun update(
    id: PlacementGroup.Id,
    body: UpdateResource
  ): Item<PlacementGroup> =
    httpClient.makeRequest(Route.UPDATE_PLACEMENT_GROUP, id.value, body)

  /**
   * Delete PlacementGroup
   */
  @Throws(Failure::class)
  public suspend fun delete(
    id: PlacementGroup.Id
  ): Unit =
    httpClient.makeRequest(Route.DELETE_PLACEMENT_GROUP, id.value)
}
