/*
 * Serializable response body pairing an Action with an Image, both required when decoding.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Image

@Serializable
data class ServerActionWithImage(
    val action: Action,
    val image: Image
)
