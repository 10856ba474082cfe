package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The price of a server type in one location; amounts come as text, without and with VAT.
 */
@Serializable
data class Price(
    val location: String,
    @JsonNames("price_hourly")
    val priceHourly: Amount,
    @JsonNames("price_monthly")
    val priceMonthly: Amount,
) {
    @Serializable
    data class Amount(
        val net: String,
        val gross: String,
    )
}
