/*
 * Sealed type for filter fields, so every implementation in this module supplies a string value.
 */
package tech.jalnotor.hetznerkloud.request

sealed interface FilterField {
    val value: String
}
