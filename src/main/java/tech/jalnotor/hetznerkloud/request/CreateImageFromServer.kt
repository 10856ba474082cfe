/*
 * Serializable request body for creating an image from a server, where type selects snapshot or
 * backup and labels default to null.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateImageFromServer(
    val description: String,
    val labels: Map<String, String>? = null,
    val type: Type,
) : HttpBody {
    @Serializable
    enum class Type {
        /**
         * SerialName makes each constant serialize as its lowercase string rather than its Kotlin
         * name.
         */
        @SerialName("snapshot")
        SNAPSHOT,

        @SerialName("backup")
        BACKUP
    }
}
