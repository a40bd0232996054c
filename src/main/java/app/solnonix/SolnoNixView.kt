package app.solnonix

/**
 * The host of the new-works page (SolnoNixTabView). The page asks nothing of it yet beyond being
 * handed in; the works list reports through WorksView.
 */
interface SolnoNixView
