package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

/**
 * A request body. makeRequest sends every body as this type; with no class discriminator in
 * jsonEncoder(), each is written as its own JSON object.
 */
@Serializable
sealed interface HttpBody
