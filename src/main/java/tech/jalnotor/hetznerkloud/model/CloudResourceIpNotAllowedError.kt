package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The IP of your request is not allowed to access the resource.
 */
@Serializable
@SerialName("cloud_resource_ip_not_allowed")
data class CloudResourceIpNotAllowedError(override val message: String, override val errorCode: ErrorCode = ErrorCode.CLOUD_RESOURCE_IP_NOT_ALLOWED) :
    Error()
