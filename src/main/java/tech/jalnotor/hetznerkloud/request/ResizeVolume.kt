/*
 * Serializable request body carrying one size value as a Long.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable

@Serializable
data class ResizeVolume(val size: Long) : HttpBody
