/*
 * Serializable HTTP request body holding a single password string.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes the value under the key "password".
 */
@Serializable data class ResetStorageBoxPassword(val password: String) : HttpBody
