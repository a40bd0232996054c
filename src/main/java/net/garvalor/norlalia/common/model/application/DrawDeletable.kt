/*
 * Marker interface for items that a DrawUpdate lists in deleteItems; it declares no members.
 */
package net.garvalor.norlalia.common.model.application

interface DrawDeletable
