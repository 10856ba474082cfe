package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request limit was reached. The body holds only the message: the three limits are copied
 * from the response's RateLimit headers when the error is received.
 */
@Serializable
@SerialName("rate_limit_exceeded")
data class RateLimitExceededError(
    override val message: String,
    val maxPerHour: Int = 3600,
    val remainingPerHour: Int? = null,
    val retryAfter: Long? = null,
) : Error() {
    override val errorCode: ErrorCode
        get() = ErrorCode.RATE_LIMIT_EXCEEDED
}
