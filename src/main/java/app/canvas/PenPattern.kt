/*
 * Eight pen patterns, normal plus mesh variants and reversed forms, each with a lowercase label.
 */
package app.canvas

enum class PenPattern(val label: String) {
    NORMAL("normal"),
    MESH_SPARSE("mesh_sparse"),
    MESH_CROSS("mesh_cross"),
    MESH_LATTICE("mesh_lattice"),
    MESH("mesh"),
    MESH_SPARSE_REVERSE("mesh_sparse_reverse"),
    MESH_CROSS_REVERSE("mesh_cross_reverse"),
    MESH_LATTICE_REVERSE("mesh_lattice_reverse"),
}
