package tech.jalnotor.hetznerkloud

import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.ApiStandIn
import tech.jalnotor.hetznerkloud.model.CertificateResource
import tech.jalnotor.hetznerkloud.model.LoadBalancer
import tech.jalnotor.hetznerkloud.model.NotFoundError
import tech.jalnotor.hetznerkloud.model.PlacementGroup
import tech.jalnotor.hetznerkloud.model.Server
import tech.jalnotor.hetznerkloud.repository.LoadBalancers
import tech.jalnotor.hetznerkloud.request.AttachToServer
import tech.jalnotor.hetznerkloud.request.CertificateType
import tech.jalnotor.hetznerkloud.request.ChangeDeleteProtection
import tech.jalnotor.hetznerkloud.request.CreateLoadBalancer
import tech.jalnotor.hetznerkloud.request.CreateManagedCertificate
import tech.jalnotor.hetznerkloud.request.CreatePlacementGroup
import tech.jalnotor.hetznerkloud.request.CreateSSHKey
import tech.jalnotor.hetznerkloud.request.CreateUploadedCertificate
import tech.jalnotor.hetznerkloud.request.CreateVolume
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.ResizeVolume
import tech.jalnotor.hetznerkloud.request.UpdateResource

class ResourceLivesTest {
    private val standIn = ApiStandIn("secret")
    private val client = CloudClient(ApiToken("secret"), standIn.engine)

    private fun assertGone(find: suspend () -> Unit) =
        assertInstanceOf(NotFoundError::class.java, assertThrows<Failure> { runBlocking { find() } }.error)

    @Test
    fun `a volume lives from create to delete`() = runBlocking<Unit> {
        val id = client.volumes.create(CreateVolume("data", 10, location = "fsn1", format = "ext4")).item.id
        assertEquals(listOf(id), client.volumes.all(setOf(FilterFields.Volume.NAME to "data")).items.map { it.id })

        assertEquals(mapOf("env" to "prod"), client.volumes.update(id, UpdateResource("db", mapOf("env" to "prod"))).item.labels)
        client.volumes.changeProtection(id, ChangeDeleteProtection(true))
        client.volumes.resize(id, ResizeVolume(50))
        client.volumes.attachToServer(id, AttachToServer(true, Server.Id(42)))
        with(client.volumes.find(id).item) {
            assertEquals("db", name)
            assertEquals(true, protection.delete)
            assertEquals(50L, size)
            assertEquals(Server.Id(42), server)
        }
        client.volumes.detachFromServer(id)
        assertEquals(null, client.volumes.find(id).item.server)

        client.volumes.changeProtection(id, ChangeDeleteProtection(false))
        client.volumes.delete(id)
        assertGone { client.volumes.find(id) }
    }

    @Test
    fun `managed and uploaded certificates live from create to delete`() = runBlocking<Unit> {
        val managed = client.certificates.create(CreateManagedCertificate("web", listOf("example.com", "www.example.com")))
        assertEquals(CertificateResource(managed.item.id), managed.action!!.resources.single())
        val uploaded = client.certificates.create(CreateUploadedCertificate("legacy", "-----BEGIN CERTIFICATE-----", "-----BEGIN PRIVATE KEY-----")).item
        assertEquals(CertificateType.UPLOADED, uploaded.type)
        val id = managed.item.id
        assertEquals(listOf(id), client.certificates.all(setOf(FilterFields.Certificate.TYPE to "managed")).items.map { it.id })
        assertEquals(listOf("example.com", "www.example.com"), client.certificates.find(id).item.domainNames)

        assertEquals("site", client.certificates.update(id, UpdateResource("site", emptyMap())).item.name)
        assertEquals(CertificateResource(id), client.certificates.retryIssuanceOrRenewal(id).item.resources.single())

        client.certificates.delete(id)
        assertGone { client.certificates.find(id) }
        assertEquals("legacy", client.certificates.find(uploaded.id).item.name)
    }

    @Test
    fun `an SSH key lives from create to delete`() = runBlocking<Unit> {
        val key = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIP36Ux8wW6m1hopUe353tS/v69MDJwemrJBjdPZys+5/ me@laptop"
        val id = client.sshKeys.create(CreateSSHKey(mapOf("env" to "dev"), "laptop", key)).item.id
        val listed = client.sshKeys.all(setOf(FilterFields.SSHKey.LABEL_SELECTOR to "env=dev")).items.single()
        assertEquals(id to key, listed.id to listed.publicKey)
        assertEquals("fc:1c:15:09:4f:27:0a:f2:de:e3:55:89:7e:c5:4d:b1", client.sshKeys.find(id).item.fingerprint)

        client.sshKeys.update(id, UpdateResource("desktop", emptyMap()))
        assertEquals("desktop", client.sshKeys.find(id).item.name)

        client.sshKeys.delete(id)
        assertGone { client.sshKeys.find(id) }
    }

    @Test
    fun `a placement group lives from create to delete`() = runBlocking<Unit> {
        val id = client.placementGroups.create(CreatePlacementGroup("spread-web", labels = mapOf("env" to "prod"))).item.id
        assertEquals(listOf(id), client.placementGroups.all().items.map { it.id })
        assertEquals(PlacementGroup.Type.SPREAD, client.placementGroups.find(id).item.type)

        client.placementGroups.update(id, UpdateResource("spread-api", emptyMap()))
        assertEquals("spread-api", client.placementGroups.find(id).item.name)

        client.placementGroups.delete(id)
        assertGone { client.placementGroups.find(id) }
    }

    @Test
    @OptIn(io.ktor.utils.io.InternalAPI::class)
    fun `a load balancer lives from create to delete through the repository`() = runBlocking<Unit> {
        val loadBalancers = LoadBalancers(configureHttpClient(ApiToken("secret"), standIn.engine) {
            defaultRequest { url("https://api.hetzner.cloud/v1/") }
        })
        val algorithm = LoadBalancer.Algorithm(LoadBalancer.Algorithm.Type.LEAST_CONNECTIONS)
        val created = loadBalancers.create(CreateLoadBalancer("lb", "lb11", "fsn1", algorithm))
        val id = created.item.id
        assertEquals("create_load_balancer", created.action!!.command)
        assertEquals(listOf(id), loadBalancers.all().items.map { it.id })
        assertEquals(algorithm, loadBalancers.find(id).item.algorithm)

        loadBalancers.update(id, UpdateResource("ingress", mapOf("env" to "prod")))
        assertEquals("ingress", loadBalancers.find(id).item.name)

        loadBalancers.delete(id)
        assertGone { loadBalancers.find(id) }
    }
}
