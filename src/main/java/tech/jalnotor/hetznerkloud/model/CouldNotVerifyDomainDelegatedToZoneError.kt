package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Could not verify if a domain is delegated to the specified zone.
 */
@Serializable
@SerialName("could_not_verify_domain_delegated_to_zone")
public data class CouldNotVerifyDomainDelegatedToZoneError(
  override val message: String
) : Error() {
  /**
   * A getter with no backing field, so serialization skips it; the SerialName discriminator
   * selects this type.
   */
  override val errorCode: ErrorCode
    get() = ErrorCode.COULD_NOT_VERIFY_DOMAIN_DELEGATE_TO_ZONE
}
