/*
 * Lists, for each resource, the filters its list call takes, with each entry's value holding its
 * query key. toQueryParams swaps each field in a set of (field, value) pairs for that key, so
 * setOf(FilterFields.SSHKey.NAME to "laptop") becomes [("name", "laptop")]. Because the set holds
 * pairs, one field may appear with two values, which yields two query pairs with the same key.
 */
package tech.jalnotor.hetznerkloud.request

/**
 * The filters of each list call, with the query key each is sent under.
 */
object FilterFields {
    /**
     * Each enum implements FilterField, and the query conversion reads only its value.
     */
    enum class Action(override val value: String) : FilterField {
        STATUS("status"),
    }

    enum class Certificate(override val value: String) : FilterField {
        NAME("name"),
        /**
         * Sent as label_selector, with the selector text from the paired value passed through
         * unchanged.
         */
        LABEL_SELECTOR("label_selector"),
        TYPE("type"),
    }

    /**
     * Entries of different enums can share a key such as name. They are still distinct values, and
     * only value reaches the query.
     */
    enum class Datacenter(override val value: String) : FilterField {
        NAME("name"),
    }

    enum class Firewall(override val value: String) : FilterField {
        NAME("name"),
        LABEL_SELECTOR("label_selector"),
    }

    enum class FloatingIp(override val value: String) : FilterField {
        NAME("name"),
        LABEL_SELECTOR("label_selector"),
    }

    enum class Image(override val value: String) : FilterField {
        NAME("name"),
        LABEL_SELECTOR("label_selector"),
        TYPE("type"),
        STATUS("status"),
    }

    enum class Iso(override val value: String) : FilterField {
        NAME("name"),
    }

    enum class LoadBalancer(override val value: String) : FilterField {
        NAME("name"),
        LABEL_SELECTOR("label_selector"),
    }

    enum class LoadBalancerType(override val value: String) : FilterField {
        NAME("name"),
    }

    enum class Network(override val value: String) : FilterField {
        NAME("name"),
        LABEL_SELECTOR("label_selector"),
    }

    enum class PrimaryIp(override val value: String) : FilterField {
        NAME("name"),
        LABEL_SELECTOR("label_selector"),
        /**
         * Sent under the key ip.
         */
        IP("ip"),
    }

    enum class ServerType(override val value: String) : FilterField {
        NAME("name"),
    }

    enum class SSHKey(override val value: String) : FilterField {
        NAME("name"),
        LABEL_SELECTOR("label_selector"),
        /**
         * Sent under the key fingerprint.
         */
        FINGERPRINT("fingerprint"),
    }

    enum class StorageBoxType(override val value: String) : FilterField {
        NAME("name"),
    }

    enum class Volume(override val value: String) : FilterField {
        NAME("name"),
        LABEL_SELECTOR("label_selector"),
        STATUS("status"),
    }
}

/**
 * Each filter as a `key=value` query pair.
 */
@JvmName("filterToQueryParams")
fun <T : FilterField> Set<Pair<T, String>>.toQueryParams(): List<Pair<String, String>> =
    map { (field, value) -> field.value to value }
