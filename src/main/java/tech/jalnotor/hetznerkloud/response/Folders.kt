/*
 * Wraps a decoded list of folder names.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding reads the "folders" key into value.
 */
@Serializable
data class Folders(
    @JsonNames("folders")
    val value: List<String>
)
