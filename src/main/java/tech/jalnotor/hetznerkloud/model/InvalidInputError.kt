/*
 * Models an invalid-input error whose details pair each rejected field name with its messages, all
 * serializable with kotlinx.serialization.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("invalid_input")
public data class InvalidInputError(
    override val message: String,
    val details: Details,
) : Error() {
    override val errorCode: ErrorCode = ErrorCode.INVALID_INPUT

    @Serializable
    public data class Details(
        val fields: List<Field>,
    ) {
        @Serializable
        public data class Field(
            val name: String,
            val messages: List<String>,
        )
    }
}
