package tech.jalnotor.hetznerkloud.request

/**
 * A field a list can be sorted by, with the name the query gives it.
 */
sealed interface SortingField {
    val value: String
}

enum class SortingDirection(val value: String) {
    ASC("asc"),
    DESC("desc"),
}

/**
 * The sort fields of each list call that can be sorted.
 */
object SortingFields {
    enum class Action(override val value: String) : SortingField {
        ID("id"),
        COMMAND("command"),
        STATUS("status"),
        STARTED("started"),
        FINISHED("finished"),
    }

    enum class Certificate(override val value: String) : SortingField {
        ID("id"),
        NAME("name"),
        CREATED("created"),
    }

    enum class Datacenter(override val value: String) : SortingField {
        ID("id"),
        NAME("name"),
    }

    enum class Firewall(override val value: String) : SortingField {
        ID("id"),
        NAME("name"),
        CREATED("created"),
    }

    enum class FloatingIp(override val value: String) : SortingField {
        ID("id"),
        CREATED("created"),
    }

    enum class Image(override val value: String) : SortingField {
        ID("id"),
        NAME("name"),
        CREATED("created"),
    }

    enum class LoadBalancer(override val value: String) : SortingField {
        ID("id"),
        NAME("name"),
        CREATED("created"),
    }

    enum class PrimaryIp(override val value: String) : SortingField {
        ID("id"),
        CREATED("created"),
    }

    enum class SSHKey(override val value: String) : SortingField {
        ID("id"),
        NAME("name"),
    }

    enum class Volume(override val value: String) : SortingField {
        ID("id"),
        NAME("name"),
        CREATED("created"),
    }
}

/**
 * Each sort as a `sort=field:direction` query pair; the key repeats for each one.
 */
@JvmName("sortingToQueryParams")
fun <T : SortingField> Set<Pair<T, SortingDirection>>.toQueryParams(): List<Pair<String, String>> =
    map { (field, direction) -> "sort" to "${field.value}:${direction.value}" }
