/*
 * Sealed HttpBody subtype whose implementations are restricted to this module and package.
 */
package tech.jalnotor.hetznerkloud.request

sealed interface CreateCertificate: HttpBody
