package tech.jalnotor.hetznerkloud

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json

/**
 * The one Json of the library: unknown keys are ignored, defaults are encoded, and a request body
 * is sent as its own object, without a class discriminator.
 */
fun jsonEncoder(): Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    classDiscriminatorMode = ClassDiscriminatorMode.NONE
}
