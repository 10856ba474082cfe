/*
 * Serializable request body that names the ISO to attach by its id.
 */
package tech.jalnotor.hetznerkloud.request

import kotlinx.serialization.Serializable
import tech.jalnotor.hetznerkloud.model.Iso

@Serializable
public data class AttachIsoById(
  val iso: Iso.Id
) : HttpBody
