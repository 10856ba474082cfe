/*
 * Refers to a primary IP by id only, serialized under the name "primary_ip".
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("primary_ip")
data class PrimaryIpResource(
    override val id: PrimaryIp.Id
) : Resource
