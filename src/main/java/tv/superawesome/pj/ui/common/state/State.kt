/*
 * Marker interface with no members for the immutable state snapshots.
 */
package tv.superawesome.pj.ui.common.state

interface State
