/*
 * Selection flags for four tabs, with each tab property giving the state to show once that tab is
 * tapped.
 */
package tv.superawesome.pj.ui.tabs.model

interface TabsViewModel {
    val isLeftSelected: Boolean
    val isCentreLeftSelected: Boolean
    val isCentreRightSelected: Boolean
    val isRightSelected: Boolean

    val leftTab: TabsViewModel
    val centreLeftTab: TabsViewModel
    val centreRightTab: TabsViewModel
    val rightTab: TabsViewModel
}
