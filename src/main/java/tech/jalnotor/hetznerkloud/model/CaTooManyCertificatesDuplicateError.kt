package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request failed because too many duplicate certificates have been issued for the same set of domains.
 *
 */
@Serializable
@SerialName("ca_too_many_duplicate_certificates")
public data class CaTooManyCertificatesDuplicateError(
    override val message: String,
) : Error() {
  /**
   * Getter with no backing field, so kotlinx.serialization leaves it out; the class alone fixes
   * the code.
   */
  override val errorCode: ErrorCode
    get() = ErrorCode.CA_TOO_MANY_DUPLICATE_CERTIFICATES
}
