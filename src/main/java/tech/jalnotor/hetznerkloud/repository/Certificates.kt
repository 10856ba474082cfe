package tech.jalnotor.hetznerkloud.repository

import io.ktor.client.HttpClient
import io.ktor.utils.io.InternalAPI
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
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

/**
 * The constructor carries Ktor's InternalAPI marker, so code creating an instance must opt in to
 * that annotation.
 */
class Certificates @InternalAPI constructor(private val httpClient: HttpClient) {

  /**
   * Returns all Certificate objects.
   *
   * @param filter you can filter the result by field(s) and value(s)
   * @param sorting you can specify the order of the result (ascending|desc)
   * @param pagination use this to apply pagination on the results
   * @return an object of Items<Certificate>
   * @throws Failure
   */
  @Throws(Failure::class)
  suspend fun all(
    filter: Set<Pair<FilterFields.Certificate, String>> = emptySet(),
    sorting: Set<Pair<SortingFields.Certificate, SortingDirection>> = emptySet(),
    pagination: Pagination = Pagination()
  ): Items<Certificate> {
    // Filter, sorting and pagination are each turned into query parameters and joined into one set
    // for the single request.
    val queryParams = filter.toQueryParams() + sorting.toQueryParams() + pagination.toQueryParams()
    // The decoded type comes from the declared return type, so changing Items<Certificate>
    // changes what the response is parsed into.
    return httpClient.makeRequest(Route.GET_ALL_CERTIFICATES, queryParams = queryParams)
  }

  /**
   * Returns a specific Certificate object.
   * @param id unique identifier for the certificate
   * @return an object of Item<Certificate>
   * @throws Failure
   */
  @Throws(Failure::class)
  suspend fun find(id: Certificate.Id): Item<Certificate> {
    return httpClient.makeRequest(Route.GET_CERTIFICATE, resourceId = id.value)
  }

  /**
   * Creates a new certificate.
   *
   * @param body CreateCertificate object
   * @return an object of ItemCreated<Certificate>
   * @throws Failure
   */
  @Throws(Failure::class)
  suspend fun create(body: CreateCertificate): ItemCreated<Certificate> {
    return httpClient
      .makeRequest(Route.CREATE_CERTIFICATE, body = body)
  }

  /**
   * Updates a Certificate object.
   *
   * @param id the id of the certificate
   * @param body UpdateResource object
   * @return an object of Item<Certificate>
   * @throws Failure
   */
  @Throws(Failure::class)
  suspend fun update(id: Certificate.Id, body: UpdateResource): Item<Certificate> {
    // The id picks the resource to change.
    return httpClient
      .makeRequest(Route.UPDATE_CERTIFICATE, resourceId = id.value, body = body)
  }

  /**
   * Deletes a certificate.
   * @param id the id of the certificate
   * @throws Failure
   */
  @Throws(Failure::class)
  suspend fun delete(id: Certificate.Id) {
    // The decoded type is inferred from the Unit return type, so the response is read without
    // any value reaching the caller.
    return httpClient.makeRequest(Route.DELETE_CERTIFICATE, resourceId = id.value)
  }
}
