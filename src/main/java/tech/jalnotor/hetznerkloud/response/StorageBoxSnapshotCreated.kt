/*
 * Models the reply to creating a storage box snapshot, decoded with kotlinx.serialization: the new
 * snapshot's identifiers plus the action that tracks the operation.
 */
package tech.jalnotor.hetznerkloud.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Snapshot
import tech.jalnotor.hetznerkloud.model.StorageBox

/**
 * Response returned when a storage box snapshot is created.
 */
@Serializable
public data class StorageBoxSnapshotCreated(
    val snapshot: Ids,
    val action: Action
) {
    @Serializable
    public data class Ids(
        val id: Snapshot.Id,
        @JsonNames("storage_box")
        val storageBox: StorageBox.Id
    )
}
