/*
 * Marker type for events handed to VideoPresenter.handleEvent; it declares no members.
 */
package tv.superawesome.pj.ui.video.control

interface PresenterEvent
