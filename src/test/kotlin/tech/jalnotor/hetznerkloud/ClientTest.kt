/*
 * Checks the token end to end: one ApiStandIn engine answers a client with the right token and
 * refuses one with a wrong token as unauthorized.
 */
package tech.jalnotor.hetznerkloud

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.ApiStandIn
import tech.jalnotor.hetznerkloud.model.UnauthorizedError

class ClientTest {
    private val standIn = ApiStandIn("secret")

    @Test
    fun `the client lists the datacenters, and a wrong token gets unauthorized`() = runBlocking<Unit> {
        val datacenters = CloudClient(ApiToken("secret"), standIn.engine).datacenters.all()
        assertEquals(listOf("fsn1-dc14", "nbg1-dc3"), datacenters.map { it.name })

        val failure = assertThrows<Failure> {
            runBlocking { CloudClient(ApiToken("wrong"), standIn.engine).datacenters.all() }
        }
        assertInstanceOf(UnauthorizedError::class.java, failure.error)
        // The path is the default base URL's /v1/ plus datacenters, read from the request kept in
        // the Failure.
        assertEquals("/v1/datacenters", failure.request.url.encodedPath)
    }
}
