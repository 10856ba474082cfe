/*
 * Exposes image operations as suspend functions that all hand a Route to the shared HttpClient's
 * makeRequest helper and return its result as the declared type. The single-image calls also pass
 * the id's raw value, and update and changeProtection add a request body.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Image
import tech.jalnotor.hetznerkloud.request.ChangeDeleteProtection
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateImage
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

/**
 * The HttpClient is held for the object's lifetime and shared by every call, and construction
 * requires the InternalAPI opt-in.
 */
public class Images @InternalAPI constructor(private val httpClient: HttpClient) {

    /**
     * Filter, sorting and pagination parameters are joined with plus in that order into one set of
     * query parameters.
     */
    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.Image, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.Image, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination(),
    ): Items<Image> = httpClient.makeRequest(
        Route.GET_ALL_IMAGES,
        queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams(),
    )

    @Throws(Failure::class)
    public suspend fun find(id: Image.Id): Item<Image> = httpClient.makeRequest(Route.GET_IMAGE, id.value)

    @Throws(Failure::class)
    public suspend fun update(id: Image.Id, body: UpdateImage): Item<Image> =
        httpClient.makeRequest(Route.UPDATE_IMAGE, id.value, body)

    /**
     * Declared as Unit, so nothing from the response reaches the caller.
     */
    @Throws(Failure::class)
    public suspend fun delete(id: Image.Id): Unit = httpClient.makeRequest(Route.DELETE_IMAGE, id.value)

    /**
     * Yields an Action rather than the updated Image.
     */
    @Throws(Failure::class)
    public suspend fun changeProtection(id: Image.Id, body: ChangeDeleteProtection): Item<Action> =
        httpClient.makeRequest(Route.CHANGE_IMAGE_PROTECTION, id.value, body)
}
