/*
 * Wraps the pricing endpoint around a supplied HttpClient, whose one suspend call sends the
 * get-all-prices route and returns an Item of the pricing model.
 */
package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.response.Item

public class Pricing(private val httpClient: HttpClient) {
  /**
   * The annotation declares Failure as a checked exception for callers from Java.
   */
  @Throws(Failure::class)
  public suspend fun all(): Item<tech.jalnotor.hetznerkloud.model.Pricing> {
    return this.httpClient.makeRequest(Route.GET_ALL_PRICES)
  }
}
