package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The resources to apply a firewall to.
 */
@Serializable
data class ApplyTo(
    @SerialName("apply_to")
    val applyTo: List<Resource>,
) : HttpBody {
    /**
     * One server, or all servers that a label selector picks. Also the shape of a Firewall's
     * applied_to.
     */
    @Serializable
    data class Resource(
        val type: Type,
        val server: Server? = null,
        @SerialName("label_selector")
        val labelSelector: LabelSelector? = null,
    ) {
        @Serializable
        enum class Type {
            @SerialName("server")
            SERVER,

            @SerialName("label_selector")
            LABEL_SELECTOR,
        }

        @Serializable
        data class Server(
            val id: tech.jalnotor.hetznerkloud.model.Server.Id,
        )

        @Serializable
        data class LabelSelector(
            val selector: String,
        )
    }
}
