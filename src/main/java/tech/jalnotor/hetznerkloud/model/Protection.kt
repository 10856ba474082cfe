/*
 * Serializable model holding one delete flag, encoded and decoded through kotlinx.serialization.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable

/**
 * No SerialName is given, so the property name delete is the serialized key.
 */
@Serializable
data class Protection(
    val delete: Boolean
)
