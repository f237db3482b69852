package tv.superawesome.pj.ui.common.state

object StateUtils {

/**
 * Returns null when old equals new, so null also means "unchanged".
 */
fun <A> valueIfChanged(old: A, new: A): A? {
    return if (old == new) {
        null
    } else {
        new
    }
}

/**
 * Result holds only keys that are new or whose value changed. Keys found only in old are dropped.
 * Example: old {a=1, b=2}, new {b=3, c=4} gives {c=4, b=3}.
 */
fun <A, B> mergeMaps(old: Map<A, B>, new: Map<A, B>): Map<A, B> {

    val result = hashMapOf<A, B>()

    // get the changes that are: this map value is not in the old map
    // ==> keep all because all are new - helps reduce no. of iterations below

    // because we want to replace all the keys from the previous list
    // that have been changed/modified in this new list - so we have to
    // iterate only the previous state list

    // aka make changes to old by copying values from the new map
    // and see if they've been changed

    // keys that are only in the new map are new, so keep all
    result.putAll(new - old.keys)

    // Keys whose new value is null or equal to the old one are skipped.
    old.forEach { (key, value) ->

        // check if the new map has this value
        val mapValue = new[key]

        // if so, check if its changed
        if (mapValue != null) {

            // if so, then add the change
            valueIfChanged(value, mapValue)?.let {
                result[key] = it
            }
        }
    }

    return result.toMap()
}
}
