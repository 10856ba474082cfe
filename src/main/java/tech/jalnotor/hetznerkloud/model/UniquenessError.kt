/*
 * Models a uniqueness error: its message plus the names of the fields involved, under the serial
 * name uniqueness_error.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uniqueness_error")
public data class UniquenessError(
    override val message: String,
    val details: Details
) : Error() {
    override val errorCode: ErrorCode = ErrorCode.UNIQUENESS_ERROR

    /**
     * Nests each field name inside its own object.
     */
    @Serializable
    public data class Details(
        val fields: List<Field>
    ) {
        @Serializable
        public data class Field(
            val name: String
        )
    }
}
