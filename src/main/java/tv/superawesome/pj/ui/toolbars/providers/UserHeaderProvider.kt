/*
 * A StateReference type that UserHeaderToolbar and its subclass keep as provider.
 */
package tv.superawesome.pj.ui.toolbars.providers

import tv.superawesome.pj.ui.common.state.StateReference

interface UserHeaderProvider : StateReference
