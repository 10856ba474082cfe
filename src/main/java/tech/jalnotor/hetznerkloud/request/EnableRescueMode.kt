/*
 * Serializable request body listing SSH key ids under ssh_keys, plus a type that defaults to
 * LINUX64.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.SSHKey

@Serializable
public data class EnableRescueMode(
    @SerialName("ssh_keys") val sshKeys: List<SSHKey.Id>,
    val type: Type = Type.LINUX64
) : HttpBody {
    @Serializable
    public enum class Type {
        /**
         * The only constant, so any type given here serializes as linux64.
         */
        @SerialName("linux64") LINUX64
    }
}
