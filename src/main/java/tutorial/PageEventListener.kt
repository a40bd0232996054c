package tutorial

/**
 * Marks the host that follows the post tutorial's page changes.
 */
interface PageEventListener
