/*
 * Marker event with no fields, so subscribers react to its type alone.
 */
package net.garvalor.norlalia.events;

public class DoneTutorialsEvent {}
