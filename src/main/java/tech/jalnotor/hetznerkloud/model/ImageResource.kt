/*
 * Resource reference holding only an image id, serialized as "image", with a private constructor.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ImageResource private constructor(override val id: Image.Id) : Resource
