/*
 * Sealed, throwable base for errors, decoded by the JSON "code" field into a subclass that
 * supplies its message and ErrorCode.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("code")
sealed class Error : Throwable() {
    abstract override val message: String
    abstract val errorCode: ErrorCode
}
