/*
 * Builds and sends API calls on a Ktor HttpClient, and sets that client up. The two makeRequest
 * helpers read the HTTP method and path from a Route, fill in path parameters, attach an optional
 * JSON body and query pairs, and decode the response as T. configureHttpClient installs JSON
 * content negotiation, bearer auth from the ApiToken and a response validator. With expectSuccess
 * on, a failed response goes to that validator, which decodes the error body and throws Failure,
 * so makeRequest never tries to decode it as T.
 */
package tech.jalnotor.hetznerkloud

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.parameters
import io.ktor.serialization.kotlinx.json.json

import tech.jalnotor.hetznerkloud.model.RateLimitExceededError
import tech.jalnotor.hetznerkloud.request.HttpBody
import tech.jalnotor.hetznerkloud.response.Error as ResponseError

/**
 * Placeholders in the path are filled from routeParams before the path is split into segments and
 * appended to the client's base URL.
 */
internal suspend inline fun <reified T> HttpClient.makeRequest(
    route: Route,
    routeParams: Map<String, String>,
    body: HttpBody? = null,
    queryParams: List<Pair<String, String>> = emptyList(),
): T = request {
    val (httpMethod, path) = route.value
    method = httpMethod
    url {
        appendPathSegments(path.withParams(routeParams).toSegments())
    }

    body?.let {
        contentType(ContentType.Application.Json)
        // Serialized as HttpBody
        setBody(it)
    }

    // Pairs are appended in list order and keys may repeat, so two ("label", "a") pairs give two
    // values; an empty list adds nothing.
    if (queryParams.isNotEmpty()) {
        url.parameters.appendAll(
            parameters {
                queryParams.forEach { (key, value) ->
                    append(key, value)
                }
            },
        )
    }
}.body<T>()

/**
 * Variant for single-resource routes: a resourceId of 42 fills the path's id parameter with "42",
 * while null appends the path unchanged.
 */
internal suspend inline fun <reified T> HttpClient.makeRequest(
    route: Route,
    resourceId: Long? = null,
    body: HttpBody? = null,
    queryParams: List<Pair<String, String>> = emptyList(),
): T = request {
    val (httpMethod, path) = route.value
    method = httpMethod
    url {
        resourceId
            ?.let { appendPathSegments(path.withParams(mapOf("id" to "$it")).toSegments()) }
            ?: appendPathSegments(path.toSegments())
    }

    body?.let {
        contentType(ContentType.Application.Json)
        // Serialized as HttpBody
        setBody(it)
    }

    if (queryParams.isNotEmpty()) {
        url.parameters.appendAll(
            parameters {
                queryParams.forEach { (key, value) ->
                    append(key, value)
                }
            },
        )
    }
}.body<T>()

fun configureHttpClient(
    token: ApiToken,
    httpEngine: HttpClientEngine,
    block: HttpClientConfig<*>.() -> Unit = {},
): HttpClient =
    HttpClient(httpEngine) {
        // Makes non-2xx responses throw ResponseException, which sends them to the validator
        // below.
        expectSuccess = true

        install(ContentNegotiation) { json(jsonEncoder()) }

        install(Auth) {
            bearer {
                // The same fixed token is returned each time, with no refresh token.
                loadTokens {
                    BearerTokens(
                        token.value,
                        // No refresh token
                        null,
                    )
                }
            }
        }

        HttpResponseValidator {
            handleResponseExceptionWithRequest { exception, request ->
                if (exception is ResponseException) {
                    // Reads the failed response body as the API's Error wrapper, so that body is
                    // expected to be in that JSON form.
                    val errorResponse = exception.response.call.body<ResponseError>()
                    val error = if (
                        errorResponse.error is RateLimitExceededError
                    ) {
                        val headers = exception.response.headers

                        // A missing or non-numeric RateLimit-Limit falls back to 3600, while a
                        // missing or unparsable remaining or reset value stays null.
                        val limit = headers["RateLimit-Limit"]?.toIntOrNull()
                            ?: 3600 // Default when the header is missing
                        val remaining = headers["RateLimit-Remaining"]?.toIntOrNull()
                        val reset = headers["RateLimit-Reset"]?.toLongOrNull()

                        errorResponse.error.copy(
                            maxPerHour = limit,
                            remainingPerHour = remaining,
                            retryAfter = reset,
                        )
                    } else {
                        errorResponse.error
                    }
                    // Failure carries both the mapped error and the request that failed;
                    // exceptions that are not ResponseException are not handled here.
                    throw Failure(error = error, request = request)
                }
            }
        }

        // Runs last, so the caller's block can add plugins or change the settings above.
        block()
    }
