package tv.superawesome.api.settings

interface SettingsList{
    /**
     * Each User entry in this read-only list is also Named and Sortable.
     */
    val settings: List<User>
    fun clone(): Any
}
