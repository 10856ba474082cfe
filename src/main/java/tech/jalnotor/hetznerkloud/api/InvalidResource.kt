package tech.jalnotor.hetznerkloud.api

import tech.jalnotor.hetznerkloud.model.ResourceId
import tech.jalnotor.hetznerkloud.model.ResourceType

/**
 * Thrown before any request when a resource type has no action routes.
 */
class InvalidResourceType(val resourceType: ResourceType) :
    IllegalArgumentException("No action routes for resource type $resourceType")

/**
 * Thrown before any request when the id's resource has no action routes.
 */
class InvalidResourceId(val resourceId: ResourceId) :
    IllegalArgumentException("No action routes for ${resourceId.type} ${resourceId.value}")
