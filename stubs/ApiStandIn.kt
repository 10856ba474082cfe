/*
 * A stand-in of the Hetzner Cloud API, for the tests and the README's example: the real API can't
 * be reached from here. It is a handler of Ktor's MockEngine that keeps what it is sent in memory
 * and computes every answer from the request, in the API's envelopes. The read-only catalogs come
 * from catalog.json beside it. It is not the API: it knows only the calls this library makes.
 */
package stubs

import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import java.security.MessageDigest
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * @param token the only token it accepts.
 * @param requestBudget how many requests it answers before it answers 429; null for no limit.
 */
class ApiStandIn(private val token: String, private val requestBudget: Int? = null) {
    private class Answer(val status: HttpStatusCode, val body: JsonElement?, val headers: Map<String, String> = emptyMap())

    private val collections = mutableMapOf<String, MutableList<MutableMap<String, JsonElement>>>()
    private val actions = mutableListOf<JsonObject>()
    private val recommendation: JsonElement
    private val pricing: JsonElement
    private var nextId: Long
    private var requests = 0
    private var firstRequest: Instant? = null

    init {
        val catalog = Json.parseToJsonElement(javaClass.getResource("/catalog.json")!!.readText()).jsonObject
        recommendation = catalog.getValue("recommendation")
        pricing = catalog.getValue("pricing")
        catalog.filterValues { it is JsonArray }.forEach { (name, items) ->
            collections[name] = items.jsonArray.mapTo(mutableListOf()) { it.jsonObject.toMutableMap() }
        }
        nextId = collections.values.flatten().maxOf { it.getValue("id").jsonPrimitive.longOrNull!! } + 1
        CREATABLE.forEach { collections.getOrPut(it) { mutableListOf() } }
    }

    val engine = MockEngine { request ->
        val answer = answer(request)
        val headers = answer.headers + (answer.body?.let { mapOf(HttpHeaders.ContentType to "application/json") } ?: emptyMap())
        respond(
            content = answer.body?.toString() ?: "",
            status = answer.status,
            headers = headersOf(*headers.map { (name, value) -> name to listOf(value) }.toTypedArray()),
        )
    }

    @Synchronized
    private fun answer(request: HttpRequestData): Answer {
        val now = Instant.now()
        val start = firstRequest ?: now.also { firstRequest = it }
        if (requestBudget != null && ++requests > requestBudget) {
            return error(HttpStatusCode.TooManyRequests, "rate_limit_exceeded", "limit of $requestBudget requests exceeded").let {
                Answer(it.status, it.body, mapOf(
                    "RateLimit-Limit" to "$requestBudget",
                    "RateLimit-Remaining" to "0",
                    "RateLimit-Reset" to "${start.epochSecond + 3600}",
                ))
            }
        }
        if (request.headers[HttpHeaders.Authorization] != "Bearer $token") {
            return error(HttpStatusCode.Unauthorized, "unauthorized", "unable to authenticate")
        }
        val path = request.url.encodedPath.split('/').filter { it.isNotEmpty() }.let { if (it.firstOrNull() == "v1") it.drop(1) else it }
        val text = (request.body as? OutgoingContent.ByteArrayContent)?.bytes()?.decodeToString()
        val body = text?.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
        return route(request.method, path, request.url.parameters, body)
    }

    private fun route(method: HttpMethod, path: List<String>, query: Parameters, body: JsonObject): Answer {
        val type = path.firstOrNull() ?: return notFound()
        val id = path.getOrNull(1)?.toLongOrNull()
        val get = method == HttpMethod.Get
        return when {
            type == "pricing" && path.size == 1 && get -> ok(buildJsonObject { put("pricing", pricing) })
            type == "actions" && get -> when (path.size) {
                1 -> list("actions", actions, query)
                2 -> findAction { it["id"]?.jsonPrimitive?.longOrNull == id }
                else -> notFound()
            }
            path.getOrNull(1) == "actions" && type in ACTION_TYPES && get -> when (path.size) {
                2 -> list("actions", actions.filter { touches(it, type, null) }, query)
                3 -> findAction { touches(it, type, null) && it["id"]?.jsonPrimitive?.longOrNull == path[2].toLongOrNull() }
                else -> notFound()
            }
            path.getOrNull(2) == "actions" && id != null && path.size <= 4 && get && type in ACTION_TYPES -> when (path.size) {
                3 -> list("actions", actions.filter { touches(it, type, id) }, query)
                else -> findAction { touches(it, type, id) && it["id"]?.jsonPrimitive?.longOrNull == path[3].toLongOrNull() }
            }
            type !in collections -> notFound()
            path.size == 1 && get -> list(type, collections.getValue(type), query)
            path.size == 1 && method == HttpMethod.Post && type in CREATABLE -> create(type, body)
            id == null -> notFound()
            else -> {
                val item = collections.getValue(type).find { it["id"]?.jsonPrimitive?.longOrNull == id } ?: return notFound()
                val writable = type in CREATABLE || type == "images"
                when {
                    path.size == 2 && get -> ok(buildJsonObject { put(singular(type), JsonObject(item)) })
                    path.size == 2 && method == HttpMethod.Put && writable -> update(type, item, body)
                    path.size == 2 && method == HttpMethod.Delete && writable -> {
                        collections.getValue(type).remove(item)
                        Answer(HttpStatusCode.NoContent, null)
                    }
                    path.size == 4 && path[2] == "actions" && method == HttpMethod.Post -> command(type, item, path[3], body)
                    else -> notFound()
                }
            }
        }
    }

    private fun create(type: String, body: JsonObject): Answer {
        val name = body["name"]?.jsonPrimitive?.contentOrNull
        if (name.isNullOrBlank()) {
            return error(HttpStatusCode.BadRequest, "invalid_input", "invalid input in field 'name'",
                fields("name", JsonArray(listOf(JsonPrimitive("Missing data for required field.")))))
        }
        if (collections.getValue(type).any { it["name"]?.jsonPrimitive?.contentOrNull == name }) return nameTaken()
        val id = nextId++
        val item = linkedMapOf<String, JsonElement>("id" to JsonPrimitive(id), "labels" to JsonObject(emptyMap()))
        item["protection"] = buildJsonObject { put("delete", JsonPrimitive(false)) }
        item.putAll(body.filterValues { it !is JsonNull })
        item["created"] = JsonPrimitive(timestamp())
        when (type) {
            "certificates" -> item.putIfAbsent("domain_names", JsonArray(emptyList()))
            "firewalls" -> {
                item.putIfAbsent("rules", JsonArray(emptyList()))
                item["applied_to"] = item.remove("apply_to") ?: JsonArray(emptyList())
            }
            "floating_ips", "primary_ips" -> {
                item["ip"] = JsonPrimitive(address(item["type"]?.jsonPrimitive?.contentOrNull, id))
                item.putIfAbsent("dns_ptr", JsonArray(emptyList()))
                item.putIfAbsent("server", JsonNull)
                item.putIfAbsent("description", JsonNull)
                item.putIfAbsent("assignee_id", JsonNull)
                item.putIfAbsent("auto_delete", JsonPrimitive(false))
            }
            "load_balancers" -> {
                item.putIfAbsent("algorithm", buildJsonObject { put("type", JsonPrimitive("round_robin")) })
                item["public_net"] = buildJsonObject {
                    put("ipv4", buildJsonObject { put("ip", JsonPrimitive(address("ipv4", id))); put("dns_ptr", JsonNull) })
                    put("ipv6", buildJsonObject { put("ip", JsonPrimitive(address("ipv6", id))); put("dns_ptr", JsonNull) })
                }
            }
            "networks" -> {
                item.putIfAbsent("subnets", JsonArray(emptyList()))
                item.putIfAbsent("routes", JsonArray(emptyList()))
            }
            "placement_groups" -> {
                item.putIfAbsent("type", JsonPrimitive("spread"))
                item["servers"] = JsonArray(emptyList())
            }
            "ssh_keys" -> item["fingerprint"] = JsonPrimitive(fingerprint(item["public_key"]) ?: return error(
                HttpStatusCode.BadRequest, "invalid_input", "invalid input in field 'public_key'",
                fields("public_key", JsonArray(listOf(JsonPrimitive("Not a valid SSH public key."))))))
            "volumes" -> {
                item["status"] = JsonPrimitive("available")
                item.putIfAbsent("server", JsonNull)
            }
        }
        collections.getValue(type).add(item)
        val singular = singular(type)
        return ok(buildJsonObject {
            put(singular, JsonObject(item))
            when (type) {
                "firewalls" -> put("actions", JsonArray(listOf(record("create_firewall", type, id))))
                "networks", "placement_groups", "ssh_keys" -> Unit
                else -> put("action", record("create_$singular", type, id))
            }
        })
    }

    /**
     * Merges the body into the stored resource; a field sent as null is left as it is.
     */
    private fun update(type: String, item: MutableMap<String, JsonElement>, body: JsonObject): Answer {
        val name = body["name"]?.jsonPrimitive?.contentOrNull
        if (name != null && collections.getValue(type).any { it !== item && it["name"]?.jsonPrimitive?.contentOrNull == name }) {
            return nameTaken()
        }
        item.putAll(body.filterValues { it !is JsonNull })
        return ok(buildJsonObject { put(singular(type), JsonObject(item)) })
    }

    /**
     * Applies a command to the stored resource, and records its action.
     */
    private fun command(type: String, item: MutableMap<String, JsonElement>, command: String, body: JsonObject): Answer {
        if (type !in (COMMANDS[command] ?: return notFound())) return notFound()
        fun list(key: String) = item[key]?.jsonArray.orEmpty()
        when (command) {
            "change_protection" -> item["protection"] = JsonObject(item.getValue("protection").jsonObject + body)
            "change_dns_ptr" -> item["dns_ptr"] = JsonArray(
                list("dns_ptr").filter { it.jsonObject["ip"] != body["ip"] } +
                    listOfNotNull(body.takeIf { it["dns_ptr"] !is JsonNull }),
            )
            "assign", "resize", "change_ip_range" -> item.putAll(body)
            "attach" -> item["server"] = body.getValue("server")
            "unassign", "detach" -> item[if (type == "primary_ips") "assignee_id" else "server"] = JsonNull
            "add_route", "add_subnet" -> (if (command == "add_route") "routes" else "subnets").let { item[it] = JsonArray(list(it) + body) }
            "delete_route" -> item["routes"] = JsonArray(list("routes").filter { it != body })
            "delete_subnet" -> item["subnets"] = JsonArray(list("subnets").filter { it.jsonObject["ip_range"] != body["ip_range"] })
            "apply_to_resources" -> item["applied_to"] = JsonArray((list("applied_to") + body.getValue("apply_to").jsonArray).distinct())
            "remove_from_resources" -> item["applied_to"] = JsonArray(list("applied_to") - body.getValue("remove_from").jsonArray.toSet())
            "set_rules" -> item["rules"] = body.getValue("rules")
        }
        val action = record(command, type, item.getValue("id").jsonPrimitive.longOrNull!!)
        return ok(buildJsonObject {
            if (type == "firewalls") put("actions", JsonArray(listOf(action))) else put("action", action)
        })
    }

    private fun record(command: String, type: String, id: Long): JsonObject {
        val now = JsonPrimitive(timestamp())
        val resource = buildJsonObject { put("id", JsonPrimitive(id)); put("type", JsonPrimitive(singular(type))) }
        return buildJsonObject {
            put("id", JsonPrimitive(nextId++))
            put("command", JsonPrimitive(command))
            put("status", JsonPrimitive("success"))
            put("progress", JsonPrimitive(100))
            put("started", now)
            put("finished", now)
            put("resources", JsonArray(listOf(resource)))
        }.also { actions += it }
    }

    private fun touches(action: JsonObject, type: String, id: Long?) = action.getValue("resources").jsonArray.any {
        it.jsonObject["type"]?.jsonPrimitive?.content == singular(type) &&
            (id == null || it.jsonObject["id"]?.jsonPrimitive?.longOrNull == id)
    }

    private fun findAction(predicate: (JsonObject) -> Boolean): Answer =
        actions.find(predicate)?.let { ok(buildJsonObject { put("action", it) }) } ?: notFound()

    /**
     * One page of [items] that the query's filters keep, in the order of its sorts.
     */
    private fun list(key: String, items: List<Map<String, JsonElement>>, query: Parameters): Answer {
        val filters = query.names() - setOf("sort", "page", "per_page")
        var kept = items.filter { item -> filters.all { name -> query.getAll(name)!!.all { matches(item, name, it) } } }
        query.getAll("sort")?.reversed()?.forEach { sort ->
            val field = sort.substringBefore(':')
            val comparator = compareBy<Map<String, JsonElement>>({ (it[field] as? JsonPrimitive)?.let { value -> value.longOrNull ?: value.contentOrNull } })
            kept = kept.sortedWith(if (sort.endsWith(":desc")) comparator.reversed() else comparator)
        }
        val perPage = query["per_page"]?.toIntOrNull() ?: 25
        val page = query["page"]?.toIntOrNull() ?: 1
        val lastPage = maxOf(1, (kept.size + perPage - 1) / perPage)
        val pagination = buildJsonObject {
            put("page", JsonPrimitive(page))
            put("per_page", JsonPrimitive(perPage))
            put("previous_page", if (page > 1) JsonPrimitive(page - 1) else JsonNull)
            put("next_page", if (page < lastPage) JsonPrimitive(page + 1) else JsonNull)
            put("last_page", JsonPrimitive(lastPage))
            put("total_entries", JsonPrimitive(kept.size))
        }
        return ok(buildJsonObject {
            put(key, JsonArray(kept.drop((page - 1) * perPage).take(perPage).map { JsonObject(it) }))
            put("meta", buildJsonObject { put("pagination", pagination) })
            if (key == "datacenters") put("recommendation", recommendation)
        })
    }

    /**
     * A label selector `key=value` (several joined by commas) asks for those labels; any other
     * filter asks for the field of that name to hold the value.
     */
    private fun matches(item: Map<String, JsonElement>, name: String, value: String): Boolean =
        if (name == "label_selector") {
            value.split(',').all { selector ->
                val labels = item["labels"] as? JsonObject ?: JsonObject(emptyMap())
                if ('=' in selector) labels[selector.substringBefore('=')]?.jsonPrimitive?.content == selector.substringAfter('=')
                else selector in labels
            }
        } else {
            (item[name] as? JsonPrimitive)?.contentOrNull == value
        }

    private fun ok(body: JsonObject) = Answer(HttpStatusCode.OK, body)

    private fun notFound() = error(HttpStatusCode.NotFound, "not_found", "not found")

    private fun nameTaken() = error(HttpStatusCode.Conflict, "uniqueness_error", "name is already used",
        fields("name", null))

    private fun fields(name: String, messages: JsonArray?) = buildJsonObject {
        put("fields", JsonArray(listOf(buildJsonObject {
            put("name", JsonPrimitive(name))
            messages?.let { put("messages", it) }
        })))
    }

    private fun error(status: HttpStatusCode, code: String, message: String, details: JsonObject? = null) =
        Answer(status, buildJsonObject {
            put("error", buildJsonObject {
                put("code", JsonPrimitive(code))
                put("message", JsonPrimitive(message))
                put("details", details ?: JsonObject(emptyMap()))
            })
        })

    private companion object {
        /** The collections that a POST creates in. */
        val CREATABLE = listOf(
            "certificates", "firewalls", "floating_ips", "load_balancers", "networks",
            "placement_groups", "primary_ips", "ssh_keys", "volumes",
        )

        /** The types whose actions can be looked up. */
        val ACTION_TYPES = setOf(
            "servers", "networks", "images", "load_balancers", "volumes", "certificates",
            "firewalls", "primary_ips", "floating_ips", "storage_boxes",
        )

        /** Each command, and the collections it applies to. */
        val COMMANDS = mapOf(
            "change_protection" to setOf("floating_ips", "images", "networks", "primary_ips", "volumes"),
            "change_dns_ptr" to setOf("floating_ips", "primary_ips"),
            "assign" to setOf("floating_ips", "primary_ips"),
            "unassign" to setOf("floating_ips", "primary_ips"),
            "resize" to setOf("volumes"),
            "attach" to setOf("volumes"),
            "detach" to setOf("volumes"),
            "change_ip_range" to setOf("networks"),
            "add_route" to setOf("networks"),
            "delete_route" to setOf("networks"),
            "add_subnet" to setOf("networks"),
            "delete_subnet" to setOf("networks"),
            "apply_to_resources" to setOf("firewalls"),
            "remove_from_resources" to setOf("firewalls"),
            "set_rules" to setOf("firewalls"),
            "retry" to setOf("certificates"),
        )

        /** The key of one item of a collection: "volumes" to "volume", "storage_boxes" to "storage_box". */
        fun singular(type: String) = if (type.endsWith("xes")) type.dropLast(2) else type.dropLast(1)

        fun timestamp(): String = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString()

        /** An address from the documentation ranges, made from the resource's id. */
        fun address(type: String?, id: Long) =
            if (type == "ipv6") "2001:db8:${id.toString(16)}::/64" else "203.0.113.${id % 254 + 1}"

        /** The MD5 fingerprint of an OpenSSH public key, or null if it is not one. */
        fun fingerprint(key: JsonElement?): String? {
            val blob = (key as? JsonPrimitive)?.contentOrNull?.split(' ')?.getOrNull(1) ?: return null
            val bytes = runCatching { Base64.getDecoder().decode(blob) }.getOrNull() ?: return null
            return MessageDigest.getInstance("MD5").digest(bytes).joinToString(":") { "%02x".format(it) }
        }
    }
}
