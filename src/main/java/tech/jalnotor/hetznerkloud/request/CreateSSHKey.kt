/*
 * Serializable HttpBody giving the labels, name and public key of an SSH key to create.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * publicKey is serialized under the name public_key.
 */
@Serializable
data class CreateSSHKey(
    val labels: Map<String, String>,
    val name: String,
    @SerialName("public_key") val publicKey: String,
) : HttpBody
