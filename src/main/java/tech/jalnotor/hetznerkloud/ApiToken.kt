package tech.jalnotor.hetznerkloud

/**
 * The API token sent as the Bearer token of every request.
 */
@JvmInline
value class ApiToken(val value: String)
