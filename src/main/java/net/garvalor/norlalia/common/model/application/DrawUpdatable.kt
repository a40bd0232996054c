/*
 * Marker interface for items that a DrawUpdate lists in updateItems, such as DrawUpdateCell.
 */
package net.garvalor.norlalia.common.model.application

interface DrawUpdatable
