package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request failed because too many certificates have been issued for the registered domain.
 *
 */
@Serializable
@SerialName("ca_too_many_certificates_issued_for_registered_domain")
public data class CaTooManyCertificatesIssuedForDomainError(
    override val message: String,
) : Error() {
  /**
   * Derived from the type rather than decoded; only message comes from the payload.
   */
  override val errorCode: ErrorCode
    get() = ErrorCode.CA_TOO_MANY_CERTIFICATES_ISSUED_FOR_DOMAIN
}
