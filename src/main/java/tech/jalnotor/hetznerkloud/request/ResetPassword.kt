/*
 * Serializable request body holding a single password string, passed as an HttpBody.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class ResetPassword(val password: String) : HttpBody
