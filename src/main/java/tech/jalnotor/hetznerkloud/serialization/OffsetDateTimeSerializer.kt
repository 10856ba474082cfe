/*
 * Converts timestamps between JSON strings and OffsetDateTime for each field that names it in
 * @Serializable(with = ...).
 */
package tech.jalnotor.hetznerkloud.serialization

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes an [OffsetDateTime] as ISO-8601 text, such as "2016-01-30T23:55:00+00:00".
 */
object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    /**
     * A primitive STRING descriptor, so the value is a plain JSON string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.time.OffsetDateTime", PrimitiveKind.STRING)

    /**
     * A zero offset is written as Z. Read and written back, "2016-01-30T23:55:00+00:00" becomes
     * "2016-01-30T23:55:00Z".
     */
    override fun serialize(encoder: Encoder, value: OffsetDateTime) =
        encoder.encodeString(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))

    /**
     * parse expects an offset. Text without one, or otherwise not in this form, throws
     * DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): OffsetDateTime = OffsetDateTime.parse(decoder.decodeString())
}
