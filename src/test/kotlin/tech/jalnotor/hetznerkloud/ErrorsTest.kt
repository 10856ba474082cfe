/*
 * Checks that error answers reach the caller as a Failure holding the matching Error subtype, and
 * that a rate limit error takes its limits from the response headers or falls back to its
 * defaults.
 */
package tech.jalnotor.hetznerkloud

import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.ApiStandIn
import tech.jalnotor.hetznerkloud.api.Pricing
import tech.jalnotor.hetznerkloud.model.Error
import tech.jalnotor.hetznerkloud.model.InvalidInputError
import tech.jalnotor.hetznerkloud.model.NotFoundError
import tech.jalnotor.hetznerkloud.model.RateLimitExceededError
import tech.jalnotor.hetznerkloud.model.UniquenessError
import tech.jalnotor.hetznerkloud.model.Volume
import tech.jalnotor.hetznerkloud.request.CreateSSHKey

class ErrorsTest {
    private val key = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIP36Ux8wW6m1hopUe353tS/v69MDJwemrJBjdPZys+5/"

    /**
     * Runs the call, asserts it throws a Failure whose error is an E, and returns that error with
     * the request's encoded path; E is reified for E::class.java, and call is crossinline because
     * it runs inside the assertThrows lambda.
     */
    private inline fun <reified E : Error> failure(crossinline call: suspend () -> Unit): Pair<E, String> {
        val failure = assertThrows<Failure> { runBlocking { call() } }
        return Pair(assertInstanceOf(E::class.java, failure.error), failure.request.url.encodedPath)
    }

    @Test
    fun `an error answer reaches the caller as a Failure with its typed error`() {
        // A budget of 4 covers the failed find, the invalid create, the first create and the
        // duplicate create; the fifth request, pricing, is refused, so maxPerHour is 4 and
        // remainingPerHour 0.
        val client = CloudClient(ApiToken("secret"), ApiStandIn("secret", requestBudget = 4).engine)

        val (notFound, path) = failure<NotFoundError> { client.volumes.find(Volume.Id(999)) }
        assertEquals("not found", notFound.message)
        assertEquals("/v1/volumes/999", path)

        val (invalid, _) = failure<InvalidInputError> { client.sshKeys.create(CreateSSHKey(emptyMap(), "", key)) }
        assertEquals("name", invalid.details.fields.single().name)

        runBlocking { client.sshKeys.create(CreateSSHKey(emptyMap(), "laptop", key)) }
        val (taken, _) = failure<UniquenessError> { client.sshKeys.create(CreateSSHKey(emptyMap(), "laptop", key)) }
        assertEquals("name", taken.details.fields.single().name)

        val (limited, _) = failure<RateLimitExceededError> { client.pricing.all() }
        assertEquals(4, limited.maxPerHour)
        assertEquals(0, limited.remainingPerHour)
        // retryAfter is compared with the current time in epoch seconds, so it must lie in the
        // future.
        assertEquals(true, limited.retryAfter!! > System.currentTimeMillis() / 1000)
    }

    @Test
    fun `a rate limit answer without its headers falls back to 3600 and nulls`() {
        val engine = MockEngine {
            respond(
                """{"error": {"code": "rate_limit_exceeded", "message": "limit reached", "details": {}}}""",
                HttpStatusCode.TooManyRequests,
                headersOf(HttpHeaders.ContentType, "application/json"),
            )
        }
        // Pricing is built directly on configureHttpClient; the base URL does not matter, since
        // the engine answers every request with a 429 and no RateLimit headers.
        val pricing = Pricing(configureHttpClient(ApiToken("secret"), engine) { defaultRequest { url("http://localhost/v1/") } })

        val (limited, _) = failure<RateLimitExceededError> { pricing.all() }
        assertEquals(RateLimitExceededError("limit reached", maxPerHour = 3600, remainingPerHour = null, retryAfter = null), limited)
    }
}
