package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reference to a certificate, identified by its id.
 */
@Serializable
@SerialName("certificate")
data class CertificateResource(override val id: Certificate.Id) : Resource
