/*
 * Serializable wrapper that maps a JSON object's single "error" field onto the model Error type.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable

@Serializable
data class Error(
        val error: tech.jalnotor.hetznerkloud.model.Error
)
