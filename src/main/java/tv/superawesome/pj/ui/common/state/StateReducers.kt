package tv.superawesome.pj.ui.common.state

import android.util.Log

object StateReducers {

/**
 * Returns a reducer that works on the map captured here. It removes an entry only when no
 * reference in allReferences shares a state with deletedReference.
 */
fun <A, B : State> removeUnreferenced(
    map: Map<A, B>
): (Set<StateReference>, StateReference) -> Map<A, B> = { allReferences, deletedReference ->

    // count the states that are referenced both by one of the references and by the deleted reference
    val referenceCount = allReferences.fold(initial = 0) { acc, next ->
        acc + map.values.fold(0) { count, state ->
            count + if (next.references(state) and deletedReference.references(state)) 1 else 0
        }
    }

    // if its not referenced, find the key whose value the deleted reference
    // points to and delete it!
    if (referenceCount == 0) {

        // If several entries match, the fold keeps the last matching key.
        val deleteKey: A? = map.entries.fold(initial = null as A?) { acc, next ->
            if (deletedReference.references(next.value)) {
                return@fold next.key
            } else {
                acc
            }
        }

        // With no matching entry, the map is returned unchanged.
        deleteKey?.let {
            Log.d("Acme", "No more delegates for key $it - deleting value!!!")
            map.withoutKey(it)
        } ?: map
    } else {
        map
    }
}
}
