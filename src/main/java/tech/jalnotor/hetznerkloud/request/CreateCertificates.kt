package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A certificate that the API requests and renews for the domains.
 */
@Serializable
data class CreateManagedCertificate(
    val name: String,
    @SerialName("domain_names")
    val domainNames: List<String>,
    val labels: Map<String, String> = emptyMap(),
) : CreateCertificate {
    val type: CertificateType = CertificateType.MANAGED
}

/**
 * A certificate uploaded with its private key, both PEM-encoded.
 */
@Serializable
data class CreateUploadedCertificate(
    val name: String,
    val certificate: String,
    @SerialName("private_key")
    val privateKey: String,
    val labels: Map<String, String> = emptyMap(),
) : CreateCertificate {
    val type: CertificateType = CertificateType.UPLOADED
}
