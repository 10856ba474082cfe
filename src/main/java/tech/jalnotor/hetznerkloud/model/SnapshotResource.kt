/*
 * Resource variant that polymorphic serialization picks by the "snapshot" tag; it carries only the
 * snapshot id.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("snapshot")
data class SnapshotResource(
  override val id: Snapshot.Id,
) : Resource
