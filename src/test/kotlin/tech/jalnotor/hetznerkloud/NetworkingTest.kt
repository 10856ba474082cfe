package tech.jalnotor.hetznerkloud

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import stubs.ApiStandIn
import tech.jalnotor.hetznerkloud.model.DnsPtr
import tech.jalnotor.hetznerkloud.model.Firewall
import tech.jalnotor.hetznerkloud.model.IpType
import tech.jalnotor.hetznerkloud.model.NotFoundError
import tech.jalnotor.hetznerkloud.model.PrimaryIp
import tech.jalnotor.hetznerkloud.model.Server
import tech.jalnotor.hetznerkloud.request.AddRoute
import tech.jalnotor.hetznerkloud.request.AddSubnet
import tech.jalnotor.hetznerkloud.request.ApplyTo
import tech.jalnotor.hetznerkloud.request.AssignFloatingIp
import tech.jalnotor.hetznerkloud.request.AssignPrimaryIp
import tech.jalnotor.hetznerkloud.request.ChangeDeleteProtection
import tech.jalnotor.hetznerkloud.request.ChangeIpRange
import tech.jalnotor.hetznerkloud.request.ChangeReverseDns
import tech.jalnotor.hetznerkloud.request.CreateFirewall
import tech.jalnotor.hetznerkloud.request.CreateFloatingIp
import tech.jalnotor.hetznerkloud.request.CreateNetwork
import tech.jalnotor.hetznerkloud.request.CreatePrimaryIp
import tech.jalnotor.hetznerkloud.request.DeleteRoute
import tech.jalnotor.hetznerkloud.request.DeleteSubnet
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.RemoveFrom
import tech.jalnotor.hetznerkloud.request.SetRules
import tech.jalnotor.hetznerkloud.request.UpdateFloatingIp
import tech.jalnotor.hetznerkloud.request.UpdateNetwork
import tech.jalnotor.hetznerkloud.request.UpdatePrimaryIp
import tech.jalnotor.hetznerkloud.request.UpdateResource

class NetworkingTest {
    private val client = CloudClient(ApiToken("secret"), ApiStandIn("secret").engine)

    private fun assertGone(find: suspend () -> Unit) =
        assertInstanceOf(NotFoundError::class.java, assertThrows<Failure> { runBlocking { find() } }.error)

    @Test
    fun `a network lives from create to delete`() = runBlocking<Unit> {
        val subnet = AddSubnet("cloud", "eu-central", "10.0.1.0/24")
        val route = AddRoute("10.100.1.0/24", "10.0.1.1")
        val id = client.networks.create(CreateNetwork("lan", "10.0.0.0/16", mapOf("env" to "prod"), listOf(subnet), listOf(route))).item.id
        assertEquals(listOf(id), client.networks.all(setOf(FilterFields.Network.LABEL_SELECTOR to "env=prod")).items.map { it.id })
        assertEquals(listOf(subnet) to listOf(route), client.networks.find(id).item.let { it.subnets to it.routes })

        assertEquals("backend", client.networks.update(id, UpdateNetwork(false, mapOf("env" to "dev"), "backend")).item.name)
        client.networks.changeProtection(id, ChangeDeleteProtection(true))
        client.networks.changeIpRange(id, ChangeIpRange("10.0.0.0/12"))
        client.networks.addRoute(id, AddRoute("10.100.2.0/24", "10.0.1.2"))
        client.networks.deleteRoute(id, DeleteRoute(route.destination, route.gateway))
        client.networks.addSubnet(id, AddSubnet("cloud", "eu-central", "10.0.2.0/24"))
        client.networks.deleteSubnet(id, DeleteSubnet(subnet.ipRange))
        with(client.networks.find(id).item) {
            assertEquals(true, protection.delete)
            assertEquals("10.0.0.0/12", ipRange)
            assertEquals(listOf(AddRoute("10.100.2.0/24", "10.0.1.2")), routes)
            assertEquals(listOf("10.0.2.0/24"), subnets.map { it.ipRange })
        }

        client.networks.changeProtection(id, ChangeDeleteProtection(false))
        client.networks.delete(id)
        assertGone { client.networks.find(id) }
    }

    @Test
    fun `a firewall lives from create to delete`() = runBlocking<Unit> {
        val ssh = Firewall.Rule("in", "tcp", "22", sourceIps = listOf("0.0.0.0/0"))
        val onServer = ApplyTo.Resource(ApplyTo.Resource.Type.SERVER, server = ApplyTo.Resource.Server(Server.Id(42)))
        val onWeb = ApplyTo.Resource(ApplyTo.Resource.Type.LABEL_SELECTOR, labelSelector = ApplyTo.Resource.LabelSelector("role=web"))
        val created = client.firewalls.create(CreateFirewall(listOf(onServer), mapOf("env" to "prod"), "edge", listOf(ssh)))
        val id = created.item.id
        assertEquals("create_firewall", created.actions.single().command)
        assertEquals(listOf(id), client.firewalls.all(setOf(FilterFields.Firewall.LABEL_SELECTOR to "env=prod")).items.map { it.id })
        assertEquals(listOf(ssh) to listOf(onServer), client.firewalls.find(id).item.let { it.rules to it.appliedTo })

        assertEquals("perimeter", client.firewalls.update(id, UpdateResource("perimeter", emptyMap())).item.name)
        client.firewalls.applyTo(id, ApplyTo(listOf(onWeb)))
        assertEquals(listOf(onServer, onWeb), client.firewalls.find(id).item.appliedTo)
        val web = Firewall.Rule("in", "tcp", "443", sourceIps = listOf("::/0"), description = "https")
        assertEquals("set_rules", client.firewalls.setRules(id, SetRules(listOf(web))).actions.single().command)
        client.firewalls.removeFrom(id, RemoveFrom(listOf(onServer)))
        assertEquals(listOf(web) to listOf(onWeb), client.firewalls.find(id).item.let { it.rules to it.appliedTo })

        client.firewalls.delete(id)
        assertGone { client.firewalls.find(id) }
    }

    @Test
    fun `a floating IP lives from create to delete`() = runBlocking<Unit> {
        val id = client.floatingIps.create(CreateFloatingIp(IpType.IPV4, name = "web", homeLocation = "fsn1", labels = mapOf("env" to "prod"))).item.id
        assertEquals(listOf(id), client.floatingIps.all(setOf(FilterFields.FloatingIp.LABEL_SELECTOR to "env=prod")).items.map { it.id })
        val ip = client.floatingIps.find(id).item.ip

        assertEquals("front", client.floatingIps.update(id, UpdateFloatingIp("front", emptyMap(), "front door")).item.name)
        client.floatingIps.changeProtection(id, ChangeDeleteProtection(true))
        client.floatingIps.changeReverseDns(id, ChangeReverseDns("www.example.com", ip))
        client.floatingIps.assign(id, AssignFloatingIp(Server.Id(42)))
        with(client.floatingIps.find(id).item) {
            assertEquals("front door", description)
            assertEquals(true, protection.delete)
            assertEquals(listOf(DnsPtr("www.example.com", ip)), dnsPtr)
            assertEquals(Server.Id(42), server)
        }
        client.floatingIps.unassign(id)
        assertEquals(null, client.floatingIps.find(id).item.server)

        client.floatingIps.changeProtection(id, ChangeDeleteProtection(false))
        client.floatingIps.delete(id)
        assertGone { client.floatingIps.find(id) }
    }

    @Test
    fun `a primary IP lives from create to delete`() = runBlocking<Unit> {
        val created = client.primaryIps.create(CreatePrimaryIp("mail", IpType.IPV6, datacenter = "fsn1-dc14", labels = mapOf("env" to "prod"))).item
        val id = created.id.value
        assertEquals(PrimaryIp.AssigneeType.SERVER, created.assigneeType)
        assertEquals(listOf(created.id), client.primaryIps.all(setOf(FilterFields.PrimaryIp.LABEL_SELECTOR to "env=prod")).items.map { it.id })

        assertEquals(true, client.primaryIps.update(id, UpdatePrimaryIp(autoDelete = true, name = "mx")).item.autoDelete)
        client.primaryIps.changeProtection(id, ChangeDeleteProtection(true))
        client.primaryIps.changeReverseDns(id, ChangeReverseDns("mx.example.com", created.ip))
        client.primaryIps.assign(id, AssignPrimaryIp(42))
        with(client.primaryIps.find(id).item) {
            assertEquals("mx", name)
            assertEquals(true, protection.delete)
            assertEquals(listOf(DnsPtr("mx.example.com", created.ip)), dnsPtr)
            assertEquals(42L, assigneeId)
        }
        client.primaryIps.unassign(id)
        assertEquals(null, client.primaryIps.find(id).item.assigneeId)

        client.primaryIps.changeProtection(id, ChangeDeleteProtection(false))
        client.primaryIps.delete(id)
        assertGone { client.primaryIps.find(id) }
    }
}
