package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Firewall

/**
 * Replaces all rules of a firewall.
 */
@Serializable
data class SetRules(
    val rules: List<Firewall.Rule>,
) : HttpBody
