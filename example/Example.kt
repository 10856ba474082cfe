/*
 * The README's example. It runs the client on the stand-in of the API in stubs/, because the real
 * API can't be reached from here; real use passes a real engine, such as Ktor's CIO, and a real token.
 */
package example

import kotlinx.coroutines.runBlocking
import stubs.ApiStandIn
import tech.jalnotor.hetznerkloud.ApiToken
import tech.jalnotor.hetznerkloud.CloudClient
import tech.jalnotor.hetznerkloud.model.Datacenter
import tech.jalnotor.hetznerkloud.request.CreateSSHKey

fun main() = runBlocking {
    val token = "example-token"
    val client = CloudClient(ApiToken(token), ApiStandIn(token).engine)

    client.sshKeys.create(
        CreateSSHKey(
            labels = mapOf("env" to "dev"),
            name = "laptop",
            publicKey = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIP36Ux8wW6m1hopUe353tS/v69MDJwemrJBjdPZys+5/ me@laptop",
        ),
    )
    client.sshKeys.all().items.forEach { println("SSH key ${it.id.value}: ${it.name}, ${it.fingerprint}") }

    val datacenter = client.datacenters.find(Datacenter.Id(1)).item
    println("Datacenter ${datacenter.id.value}: ${datacenter.name}, ${datacenter.description}")
}
