package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The VAT rate comes as text, such as "19.00".
 */
@Serializable
data class Pricing(
    val currency: String,
    @JsonNames("vat_rate")
    val vatRate: String,
)
