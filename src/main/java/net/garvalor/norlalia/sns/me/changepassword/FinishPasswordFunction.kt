/*
 * Zero-argument callback that finishes the ChangePasswordActivity it was built with.
 */
package net.garvalor.norlalia.sns.me.changepassword

class FinishPasswordFunction(private val activity: ChangePasswordActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
