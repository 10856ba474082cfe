package tech.jalnotor.hetznerkloud.api

import io.ktor.client.HttpClient
import tech.jalnotor.hetznerkloud.Failure
import tech.jalnotor.hetznerkloud.InternalAPI
import tech.jalnotor.hetznerkloud.Route
import tech.jalnotor.hetznerkloud.makeRequest
import tech.jalnotor.hetznerkloud.model.Action
import tech.jalnotor.hetznerkloud.model.Volume
import tech.jalnotor.hetznerkloud.request.AttachToServer
import tech.jalnotor.hetznerkloud.request.ChangeDeleteProtection
import tech.jalnotor.hetznerkloud.request.CreateVolume
import tech.jalnotor.hetznerkloud.request.FilterFields
import tech.jalnotor.hetznerkloud.request.Pagination
import tech.jalnotor.hetznerkloud.request.ResizeVolume
import tech.jalnotor.hetznerkloud.request.SortingDirection
import tech.jalnotor.hetznerkloud.request.SortingFields
import tech.jalnotor.hetznerkloud.request.UpdateResource
import tech.jalnotor.hetznerkloud.request.toQueryParams
import tech.jalnotor.hetznerkloud.response.Item
import tech.jalnotor.hetznerkloud.response.ItemCreated
import tech.jalnotor.hetznerkloud.response.Items

/**
 * Class responsible for the Volumes API
 *
 * @property httpClient [HttpClient]
 */
public class Volumes @InternalAPI constructor(private val httpClient: HttpClient) {

    /**
     * Get all volumes
     *
     * @param filter filter fields and their values
     * @param sorting sorting fields and their directions
     * @param pagination page, per page
     * @return Items<[Volume]>
     */
    @Throws(Failure::class)
    public suspend fun all(
        filter: Set<Pair<FilterFields.Volume, String>> = setOf(),
        sorting: Set<Pair<SortingFields.Volume, SortingDirection>> = setOf(),
        pagination: Pagination = Pagination()
    ): Items<Volume> {
        // The filter, sorting and pagination parameters are joined into one query, in that order.
        // Filter and sorting are sets of pairs, so one field can appear with several values or
        // directions, but an identical pair is only kept once. The caller must not repeat the
        // pagination keys in the filter, since all three parts end up in the same query string.
        val queryParameters = filter.toQueryParams() +
                sorting.toQueryParams() +
                pagination.toQueryParams()

        // The type argument of makeRequest is inferred from the declared return type,
        // Items<Volume>, so changing that type changes what the response is read as. Only this
        // listing call passes query parameters; the single-volume calls pass the id as resourceId
        // instead. A Failure from the request is not caught here and reaches the caller, as
        // @Throws declares.
        return httpClient.makeRequest(
            route = Route.GET_ALL_VOLUMES,
            queryParams = queryParameters
        )
    }

    /**
     * Get a volume
     *
     * @param id Volume ID
     * @return Item<[Volume]>
     */
    @Throws(Failure::class)
    public suspend fun find(id: Volume.Id): Item<Volume> =
        httpClient.makeRequest(
            route = Route.GET_VOLUME,
            resourceId = id.value
        )

    /**
     * Create a new volume
     *
     * @param body [CreateVolume] with all fields
     * @return ItemCreated<[Volume]>
     */
    @Throws(Failure::class)
    public suspend fun create(
        body: CreateVolume
    ): ItemCreated<Volume> =
        httpClient.makeRequest(
            route = Route.CREATE_VOLUME,
            body = body
        )

    /**
     * Update a volume
     *
     * @param id Volume ID
     * @param body [UpdateResource] with all fields
     * @return Item<[Volume]>
     */
    @Throws(Failure::class)
    public suspend fun update(
        id: Volume.Id,
        body: UpdateResource
    ): Item<Volume> =
        httpClient.makeRequest(
            route = Route.UPDATE_VOLUME,
            resourceId = id.value,
            body = body
        )

    /**
     * Delete a volume
     *
     * @param id Volume ID
     */
    @Throws(Failure::class)
    public suspend fun delete(id: Volume.Id): Unit =
        httpClient.makeRequest(
            route = Route.DELETE_VOLUME,
            resourceId = id.value
        )

    /**
     * Change the protection configuration of a volume
     *
     * @param id Volume ID
     * @param body [ChangeDeleteProtection] with all fields
     * @return Item<[Action]>
     */
    @Throws(Failure::class)
    public suspend fun changeProtection(
        id: Volume.Id,
        body: ChangeDeleteProtection
    ): Item<Action> =
        httpClient.makeRequest(
            route = Route.CHANGE_VOLUME_PROTECTION,
            resourceId = id.value,
            body = body
        )

    /**
     * Resize a volume
     *
     * @param id Volume ID
     * @param body [ResizeVolume] with all fields
     * @return Item<[Action]>
     */
    @Throws(Failure::class)
    public suspend fun resize(
        id: Volume.Id,
        body: ResizeVolume
    ): Item<Action> =
        httpClient.makeRequest(
            route = Route.RESIZE_VOLUME,
            resourceId = id.value,
            body = body
        )

    /**
     * Attach a volume to a server
     *
     * @param id Volume ID
     * @param body [AttachToServer] with all fields
     * @return Item<[Action]>
     */
    @Throws(Failure::class)
    public suspend fun attachToServer(
        id: Volume.Id,
        body: AttachToServer
    ): Item<Action> =
        httpClient.makeRequest(
            route = Route.ATTACH_VOLUME_TO_SERVER,
            resourceId = id.value,
            body = body
        )

    /**
     * Detach a volume from a server
     *
     * @param id Volume ID
     * @return Item<[Action]>
     */
    @Throws(Failure::class)
    public suspend fun detachFromServer(id: Volume.Id): Item<Action> =
        httpClient.makeRequest(
            route = Route.DETACH_VOLUME_FROM_SERVER,
            resourceId = id.value
        )
}
