/*
 * Empty open base class with no members of its own.
 */
package tv.superawesome.pj.ui.state.middlewares.stats.helpers

open class StatsHelper
