/*
 * Declares an empty marker interface, implemented by PaletteDaoHolder.
 */
package app.data2

interface PaletteDaoMarker
