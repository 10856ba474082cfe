/*
 * Serializable single-field request body; the storage box type is written under the key
 * storage_box_type.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class ChangeStorageBoxType(
    @SerialName("storage_box_type")
    val storageBoxType: String
): HttpBody
