/*
 * Serializable request body for a snapshot plan: a required snapshot limit plus optional minute,
 * hour, day-of-week and day-of-month schedule fields.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnableSnapshotPlan(
    @SerialName("max_snapshots") val maxSnapshots: Int,
    val minute: Int?,
    val hour: Int?,
    @SerialName("day_of_week") val dayOfWeek: Int?,
    @SerialName("day_of_month") val dayOfMonth: Int?,
) : HttpBody
