package tech.jalnotor.hetznerkloud

import io.ktor.client.request.HttpRequest
import tech.jalnotor.hetznerkloud.model.Error

/**
 * Thrown when the API answers with an error: [error] is the typed error, [request] the request
 * that got it.
 */
class Failure(val error: Error, val request: HttpRequest) : Exception(error.message, error)
