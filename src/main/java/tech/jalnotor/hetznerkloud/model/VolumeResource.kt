package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Volume resource
 */
@Serializable
@SerialName("volume")
public data class VolumeResource(public override val id: Volume.Id) : Resource
