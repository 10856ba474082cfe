/*
 * Holds a load balancer type's id, name and description, as the API answers them.
 */
package tech.jalnotor.hetznerkloud.model

import kotlinx.serialization.Serializable

@Serializable
data class LoadBalancerType(
    val id: Id,
    val name: String,
    val description: String,
) {
    /**
     * A bare Long whose type is LOAD_BALANCER_TYPE.
     */
    @Serializable
    @JvmInline
    value class Id(override val value: Long) : ResourceId {
        override val type: ResourceType
            get() = ResourceType.LOAD_BALANCER_TYPE
    }
}
