/*
 * Certificate kinds, serialized as the lowercase names "managed" and "uploaded".
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName

enum class CertificateType {
    @SerialName("managed")
    MANAGED,

    @SerialName("uploaded")
    UPLOADED,
}
