package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The id of a resource of the API, and the type of that resource.
 */
interface ResourceId {
    val value: Long
    val type: ResourceType

    /**
     * The id as it stands in a path.
     */
    fun asString(): String = value.toString()
}

enum class ResourceType {
    ACTION,
    CERTIFICATE,
    DATACENTER,
    FIREWALL,
    FLOATING_IP,
    IMAGE,
    ISO,
    LOAD_BALANCER,
    LOAD_BALANCER_TYPE,
    NETWORK,
    PLACEMENT_GROUP,
    PRIMARY_IP,
    SERVER,
    SERVER_TYPE,
    SNAPSHOT,
    SSH_KEY,
    STORAGE_BOX,
    STORAGE_BOX_SUBACCOUNT,
    STORAGE_BOX_TYPE,
    VOLUME,
}

/**
 * A resource that an [Action] names; its "type" key picks the class it is decoded into.
 */
@Serializable
sealed interface Resource {
    val id: ResourceId
}

/**
 * What the API adds to every list it answers.
 */
@Serializable
data class Meta(
    val pagination: Pagination,
) {
    @Serializable
    data class Pagination(
        val page: Int,
        @JsonNames("per_page")
        val perPage: Int,
        @JsonNames("previous_page")
        val previousPage: Int?,
        @JsonNames("next_page")
        val nextPage: Int?,
        @JsonNames("last_page")
        val lastPage: Int?,
        @JsonNames("total_entries")
        val totalEntries: Int?,
    )
}
