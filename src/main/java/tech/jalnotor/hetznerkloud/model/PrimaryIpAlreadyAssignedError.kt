package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name identifies this subclass, e.g. as the type discriminator when an Error is
 * handled polymorphically.
 */
@Serializable
@SerialName("primary_ip_already_assigned")
data class PrimaryIpAlreadyAssignedError(override val message: String) : Error() {
    // Fixed code with no backing field, so it is not part of the serialized form
    override val errorCode: ErrorCode
        get() = ErrorCode.PRIMARY_IP_ALREADY_ASSIGNED
}
