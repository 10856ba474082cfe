/*
 * Exposes SSH key operations as suspend functions that pass a Route constant, plus an id value,
 * query parameters or a request body, to the makeRequest helper on the injected HttpClient. The
 * client is the only state, so the calls need no particular order. Each function declares Failure
 * with @Throws, so Java callers see it as a checked exception.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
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
 * The constructor carries Ktor's InternalAPI opt-in annotation, so code that builds this class
 * directly must opt in to that API.
 */
public class SSHKeys @InternalAPI constructor(
    private val httpClient: HttpClient,
) {

    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.SSHKey, String>> = setOf(),
        sorting: Set<Pair<SortingFields.SSHKey, SortingDirection>> = setOf(),
        pagination: Pagination = Pagination(),
    ): Items<SSHKey> {
        // The parameters are concatenated in filter, sorting, pagination order, and each part is
        // built from the caller's sets or the default Pagination.
        val queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
        return httpClient.makeRequest(Route.GET_ALL_SSH_KEYS, queryParams = queryParams)
    }

    @Throws(Failure::class)
    public suspend fun find(id: SSHKey.Id): Item<SSHKey> = httpClient.makeRequest(Route.GET_SSH_KEY, id.value)

    @Throws(Failure::class)
    public suspend fun create(body: CreateSSHKey): Item<SSHKey> =
        httpClient.makeRequest(Route.CREATE_SSH_KEY, body = body)

    @Throws(Failure::class)
    public suspend fun update(id: SSHKey.Id, body: UpdateResource): Item<SSHKey> =
        httpClient.makeRequest(Route.UPDATE_SSH_KEY, id.value, body)

    @Throws(Failure::class)
    public suspend fun delete(id: SSHKey.Id): Unit = httpClient.makeRequest(Route.DELETE_SSH_KEY, id.value)
}
