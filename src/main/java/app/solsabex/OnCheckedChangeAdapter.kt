/*
 * Binds one setting to a two-argument callback, exposing it as a Boolean function.
 */
package app.solsabex

class OnCheckedChangeAdapter constructor(
    val onCheckedChange: (UserSettingViewModel, Boolean) -> Unit,
    val setting: UserSettingViewModel,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onCheckedChange.invoke(setting, checked)
    }
}
