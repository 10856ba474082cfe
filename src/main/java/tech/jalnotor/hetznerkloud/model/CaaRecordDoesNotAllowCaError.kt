package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request failed because the domain's CAA record does not allow certificate issuance by the certificate authority.
 *
 */
@Serializable
@SerialName("caa_record_does_not_allow_ca")
public data class CaaRecordDoesNotAllowCaError(
    override val message: String,
) : Error() {
  /**
   * Computed on each access and never serialized; every instance reports this same code.
   */
  override val errorCode: ErrorCode
    get() = ErrorCode.CAA_RECORD_DOES_NOT_ALLOW_CA
}
