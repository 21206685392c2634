package ui.details

/**
 * Marks a detail screen that inflates no options menu of its own; BaseDetailActivity then skips
 * its menu resource.
 */
interface MenulessDetailActivity
