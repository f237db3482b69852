package tv.superawesome.api.settings

interface SettingsList{
    /**
     * Each Settings2 entry in this read-only list is also Named and Sortable.
     */
    val settings: List<Settings2>
    fun clone(): Any
}
