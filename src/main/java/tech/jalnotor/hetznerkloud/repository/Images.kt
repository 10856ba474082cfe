/*
 * Wraps the image endpoints as suspend calls on one shared HttpClient. Each method picks a Route
 * and passes its id, query parameters or body to makeRequest, and the declared return type fixes
 * the result type. The class keeps no state besides the client, so its calls can be made in any
 * order.
 */
package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Image
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateImage
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.Items

class Images @InternalAPI constructor(
    private val httpClient: HttpClient
){

    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.Image, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.Image, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<Image> {
        // Filter, sorting and pagination parameters are joined in that order into one query.
        val queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
        // The body type is the declared return type.
        return httpClient.makeRequest(Route.GET_ALL_IMAGES, queryParams = queryParams)
    }


    @Throws(Failure::class)
    suspend fun find(id: Long): Item<Image> {
        return httpClient.makeRequest(Route.GET_IMAGE, resourceId = id)
    }


    @Throws(Failure::class)
    suspend fun update(id: Long, body: UpdateImage): Item<Image> {
        return httpClient.makeRequest(Route.UPDATE_IMAGE, resourceId = id, body = body)
    }


    @Throws(Failure::class)
    suspend fun delete(id: Long) {
        // With no declared return type the inferred result type is Unit.
        return httpClient.makeRequest(Route.DELETE_IMAGE, resourceId = id)
    }

}
