/*
 * Zero-argument callback that finishes the ChangeEmailActivity it was built with.
 */
package net.garvalor.norlalia.sns.me.changeemail

class FinishEmailFunction(private val activity: ChangeEmailActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
