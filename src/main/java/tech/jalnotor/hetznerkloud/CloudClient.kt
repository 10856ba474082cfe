package tech.jalnotor.hetznerkloud

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.defaultRequest
import tech.jalnotor.hetznerkloud.api.Actions
import tech.jalnotor.hetznerkloud.api.Certificates
import tech.jalnotor.hetznerkloud.api.Datacenters
import tech.jalnotor.hetznerkloud.api.Firewalls
import tech.jalnotor.hetznerkloud.api.FloatingIps
import tech.jalnotor.hetznerkloud.api.Images
import tech.jalnotor.hetznerkloud.api.Isos
import tech.jalnotor.hetznerkloud.api.LoadBalancerTypes
import tech.jalnotor.hetznerkloud.api.Networks
import tech.jalnotor.hetznerkloud.api.PlacementGroups
import tech.jalnotor.hetznerkloud.api.Pricing
import tech.jalnotor.hetznerkloud.api.PrimaryIps
import tech.jalnotor.hetznerkloud.api.SSHKeys
import tech.jalnotor.hetznerkloud.api.ServerTypes
import tech.jalnotor.hetznerkloud.api.StorageBoxTypes
import tech.jalnotor.hetznerkloud.api.Volumes

/**
 * The entry point of the library: one client of the API, with one object per resource.
 *
 * @param token the API token of the project.
 * @param engine the HTTP engine that sends the requests, such as Ktor's CIO.
 * @param baseUrl the URL that every path of the API is appended to; it ends with a slash.
 */
class CloudClient(
    token: ApiToken,
    engine: HttpClientEngine,
    baseUrl: String = "https://api.hetzner.cloud/v1/",
) {
    private val httpClient = configureHttpClient(token, engine) {
        defaultRequest { url(baseUrl) }
    }

    val actions = Actions(httpClient)
    val certificates = Certificates(httpClient)
    val datacenters = Datacenters(httpClient)
    val firewalls = Firewalls(httpClient)
    val floatingIps = FloatingIps(httpClient)
    val images = Images(httpClient)
    val isos = Isos(httpClient)
    val loadBalancerTypes = LoadBalancerTypes(httpClient)
    val networks = Networks(httpClient)
    val placementGroups = PlacementGroups(httpClient)
    val pricing = Pricing(httpClient)
    val primaryIps = PrimaryIps(httpClient)
    val serverTypes = ServerTypes(httpClient)
    val sshKeys = SSHKeys(httpClient)
    val storageBoxTypes = StorageBoxTypes(httpClient)
    val volumes = Volumes(httpClient)
}
