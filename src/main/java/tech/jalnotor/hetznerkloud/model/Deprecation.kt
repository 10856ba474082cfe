/*
 * Models a deprecation as two timestamps, both read and written through OffsetDateTimeSerializer.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.serialization.OffsetDateTimeSerializer
import java.time.OffsetDateTime

/**
 * Decoding accepts unavailable_after as an alternate key, while encoding still writes
 * unavailableAfter.
 */
@Serializable
public data class Deprecation(
    @Serializable(OffsetDateTimeSerializer::class)
    val announced: OffsetDateTime,

    @JsonNames("unavailable_after")
    @Serializable(OffsetDateTimeSerializer::class)
    val unavailableAfter: OffsetDateTime,
)
