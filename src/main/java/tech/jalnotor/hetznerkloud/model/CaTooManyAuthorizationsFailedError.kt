/*
 * Serializable Error subtype named ca_too_many_authorizations_failed_recently, holding a message.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ca_too_many_authorizations_failed_recently")
data class CaTooManyAuthorizationsFailedError(override val message: String) : Error() {
    /**
     * Computed getter has no backing field, so serialization skips it.
     */
    override val errorCode get() = ErrorCode.CA_TOO_MANY_AUTHORIZATIONS_FAILED
}
