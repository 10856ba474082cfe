/*
 * Resource variant that polymorphic serialization picks by the "storage_box" tag; it holds only
 * the storage box id.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("storage_box")
data class StorageBoxResource(
  override val id: StorageBox.Id,
) : Resource
