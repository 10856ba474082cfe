/*
 * Serializable request body holding a Snapshot.Id, written under the key snapshot_id rather than
 * the property name.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import tech.jalnotor.hetznerkloud.model.Snapshot

@Serializable
data class RollbackSnapshotPlan(
    @SerialName("snapshot_id") val snapshotId: Snapshot.Id,
) : HttpBody
