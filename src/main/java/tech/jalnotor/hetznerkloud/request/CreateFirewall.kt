/*
 * JSON request body for creating a firewall; applyTo is written under the key apply_to.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Firewall

/**
 * No property has a default, so callers must supply all four.
 */
@Serializable
data class CreateFirewall(
  @SerialName("apply_to")
  val applyTo: List<ApplyTo.Resource>,
  val labels: Map<String, String>,
  val name: String,
  val rules: List<Firewall.Rule>
) : HttpBody
