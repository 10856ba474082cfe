/*
 * Resource reference holding only a floating IP id, serialized under the name "floating_ip", with
 * a private constructor.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("floating_ip")
data class FloatingIpResource private constructor(override val id: FloatingIp.Id) : Resource
