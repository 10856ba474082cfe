/*
 * Exposes SSH key operations as suspend functions, each forwarding to makeRequest on one shared
 * HttpClient with a fixed Route. Results are typed by each method's declared return type: Items
 * for listing, Item for single keys, Unit for deletion. Methods hold no state beyond the client,
 * so calls need no particular order.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.SSHKey
import tech.jalnotor.hetznerkloud.request.CreateSSHKey
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateResource
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * The HttpClient comes from the constructor and is reused by every method.
 */
public class SSHKeys @InternalAPI constructor(private val httpClient: HttpClient) {
    /**
     * Query parameters are joined in the order filter, then sorting, then pagination.
     */
    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.SSHKey, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.SSHKey, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination(),
    ): Items<SSHKey> = httpClient.makeRequest(
        route = Route.GET_ALL_SSH_KEYS,
        queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
    )

    /**
     * Only the key's raw id is sent, as resourceId, with no body.
     */
    @Throws(Failure::class)
    public suspend fun find(id: SSHKey.Id): Item<SSHKey> = httpClient.makeRequest(
        route = Route.GET_SSH_KEY,
        resourceId = id.value
    )

    /**
     * Sends a body with no resourceId.
     */
    @Throws(Failure::class)
    public suspend fun create(body: CreateSSHKey): Item<SSHKey> =
        httpClient.makeRequest(
            route = Route.CREATE_SSH_KEY,
            body = body
        )

    /**
     * Sends both the target id and the body.
     */
    @Throws(Failure::class)
    public suspend fun update(id: SSHKey.Id, body: UpdateResource): Item<SSHKey> =
        httpClient.makeRequest(
            route = Route.UPDATE_SSH_KEY,
            resourceId = id.value,
            body = body
        )

    /**
     * The Unit return type sets makeRequest's result type.
     */
    @Throws(Failure::class)
    public suspend fun delete(id: SSHKey.Id): Unit =
        httpClient.makeRequest(
            route = Route.DELETE_SSH_KEY,
            resourceId = id.value
        )
}
