/*
 * Holds a destination and gateway pair as a serializable HttpBody for requests.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class AddRoute(val destination: String, val gateway: String): HttpBody
