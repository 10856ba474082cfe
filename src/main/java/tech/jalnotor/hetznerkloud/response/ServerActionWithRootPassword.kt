/*
 * Holds a server action response: an Action plus an optional root password, which may be sent
 * under the key root_password and is null when absent.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.model.Action

@Serializable
data class ServerActionWithRootPassword(
    val action: Action,
    @JsonNames("root_password") val rootPassword: String? = null,
)
