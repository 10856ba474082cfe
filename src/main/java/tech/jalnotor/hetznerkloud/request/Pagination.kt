package tech.jalnotor.hetznerkloud.request

/**
 * The page of a list to answer, and how many entries a page holds.
 */
data class Pagination(
    val page: Int = 1,
    val perPage: Int = 25,
)

fun Pagination.toQueryParams(): List<Pair<String, String>> =
    listOf("page" to "$page", "per_page" to "$perPage")
