/*
 * Serializable resource reference holding a storage box subaccount id; its polymorphic type name
 * is "storage_box_subaccount".
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("storage_box_subaccount")
data class StorageBoxSubaccountResource(override val id: Subaccount.Id) : Resource
