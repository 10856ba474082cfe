/*
 * Serializable request body holding a server type string and a disk-upgrade flag, written under
 * snake_case keys.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class ChangeServerType(
    @SerialName("server_type")
    val serverType: String,
    @SerialName("upgrade_disk")
    val upgradeDisk: Boolean
): HttpBody
