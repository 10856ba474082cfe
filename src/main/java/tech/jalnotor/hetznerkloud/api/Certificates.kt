/*
 * Exposes the certificate endpoints as suspend calls over a shared Ktor HttpClient. Each method
 * picks a Route, passes the certificate id's raw value, a request body or query parameters as that
 * route needs, and lets makeRequest produce the declared return type. The class keeps no state
 * beyond the client, so its calls can be made in any order, and each is declared to throw Failure.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Certificate
import tech.jalnotor.hetznerkloud.request.CreateCertificate
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateResource
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.ItemCreated
import tech.jalnotor.hetznerkloud.response.Items

class Certificates @InternalAPI constructor(private val httpClient: HttpClient) {

    @Throws(Failure::class)
    suspend fun all(
        filter: Set<Pair<FilterFields.Certificate, String>> = emptySet(),
        sorting: Set<Pair<SortingFields.Certificate, SortingDirection>> = emptySet(),
        pagination: Pagination = Pagination()
    ): Items<Certificate> {
        // The filter, sorting and pagination parameters are joined with plus, so all three go into
        // the one listing request.
        val queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
        return httpClient.makeRequest(Route.GET_ALL_CERTIFICATES, queryParams = queryParams)
    }

    @Throws(Failure::class)
    suspend fun find(id: Certificate.Id): Item<Certificate> {
        // The raw value of the wrapped id is passed, not the Id wrapper itself.
        return httpClient.makeRequest(Route.GET_CERTIFICATE, id.value)
    }

    @Throws(Failure::class)
    suspend fun create(body: CreateCertificate): ItemCreated<Certificate> {
        return httpClient.makeRequest(Route.CREATE_CERTIFICATE, body = body)
    }

    @Throws(Failure::class)
    suspend fun update(id: Certificate.Id, body: UpdateResource): Item<Certificate> {
        return httpClient.makeRequest(Route.UPDATE_CERTIFICATE, id.value, body = body)
    }

    @Throws(Failure::class)
    suspend fun delete(id: Certificate.Id) {
        // With a Unit return type, makeRequest is asked for Unit, so the caller gets nothing back.
        return httpClient.makeRequest(Route.DELETE_CERTIFICATE, id.value)
    }

    @Throws(Failure::class)
    suspend fun retryIssuanceOrRenewal(id: Certificate.Id): Item<Action> {
        // The result is an Action, not the certificate, so the retry is reported as an action
        // item.
        return httpClient.makeRequest(Route.RETRY_CERTIFICATE_ISSUANCE_OR_RENEWAL, id.value)
    }
}
