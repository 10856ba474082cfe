/*
 * Checks the HTTP requests the API classes build, using a MockEngine that records each request and
 * answers it with fixed JSON: method, path with ids filled in, token header, query order and
 * request body JSON.
 */
package tech.jalnotor.hetznerkloud

import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Volume
import tech.jalnotor.hetznerkloud.request.AssignPrimaryIp
import tech.jalnotor.hetznerkloud.request.CreateManagedCertificate
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields

class MakeRequestTest {
    /**
     * One action answer reused below; its id 9 and volume resource 7 match the ids the first call
     * asks for.
     */
    private val action = """{"id": 9, "command": "resize_volume", "status": "success", "progress": 100,
        "started": "2026-01-01T10:00:00+00:00", "finished": null, "resources": [{"id": 7, "type": "volume"}]}"""
    /**
     * Shared by every client made in the test and cleared between calls, so single() checks that
     * exactly one request went out.
     */
    private val sent = mutableListOf<HttpRequestData>()

    /** A client whose engine records each request and answers it with [answer]. */
    private fun client(answer: String) = CloudClient(
        ApiToken("secret"),
        MockEngine { request ->
            sent += request
            respond(answer, headers = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
        },
    )

    /**
     * The cast holds only when the body was sent as bytes; any other OutgoingContent fails it with
     * a ClassCastException.
     */
    private fun HttpRequestData.bodyText() = (body as OutgoingContent.ByteArrayContent).bytes().decodeToString()

    @Test
    fun `a call sends its method, filled path, ordered query, token and body`() = runBlocking<Unit> {
        // Volume.Id(7) picks the volume route, so the path is volumes/7/actions/9 under the
        // default base URL's /v1/.
        val found = client("""{"action": $action}""").actions.find(Volume.Id(7), Action.Id(9))
        assertEquals(Action.Id(9), found.item.id)
        with(sent.single()) {
            assertEquals(HttpMethod.Get, method)
            assertEquals("/v1/volumes/7/actions/9", url.encodedPath)
            assertEquals("Bearer secret", headers[HttpHeaders.Authorization])
        }

        sent.clear()
        client("""{"volumes": [], "meta": {"pagination": {"page": 2, "per_page": 10, "previous_page": 1,
            "next_page": null, "last_page": 2, "total_entries": 10}}}""").volumes.all(
            filter = setOf(FilterFields.Volume.NAME to "data", FilterFields.Volume.LABEL_SELECTOR to "env=prod"),
            sorting = setOf(SortingFields.Volume.ID to SortingDirection.ASC, SortingFields.Volume.NAME to SortingDirection.DESC),
            pagination = Pagination(page = 2, perPage = 10),
        )
        // Filters come first, then each sort, then page and per_page, each group in its set's
        // insertion order; the query is split on & before decoding, so the = inside env=prod stays
        // in its value.
        assertEquals(
            listOf("name=data", "label_selector=env=prod", "sort=id:asc", "sort=name:desc", "page=2", "per_page=10"),
            sent.single().url.encodedQuery.split('&').map { it.decodeURLQueryComponent() },
        )

        sent.clear()
        val primaryIps = client("""{"action": $action}""").primaryIps
        primaryIps.assign(5, AssignPrimaryIp(assigneeId = 42))
        with(sent.single()) {
            assertEquals(HttpMethod.Post, method)
            assertEquals("/v1/primary_ips/5/actions/assign", url.encodedPath)
            // assignee_type is sent though not passed, because jsonEncoder encodes defaults.
            assertEquals("""{"assignee_id":42,"assignee_type":"server"}""", bodyText())
        }

        sent.clear()
        client("""{"action": $action, "certificate": {"id": 3, "name": "web", "labels": {},
            "created": "2026-01-01T10:00:00+00:00", "type": "managed", "domain_names": ["example.com"]}}""")
            .certificates.create(CreateManagedCertificate("web", listOf("example.com")))
        // labels goes out as {} because defaults are encoded, and type comes last as a property of
        // the class body; with no class discriminator, no extra key names the subtype.
        assertEquals(
            """{"name":"web","domain_names":["example.com"],"labels":{},"type":"managed"}""",
            sent.single().bodyText(),
        )
    }
}
