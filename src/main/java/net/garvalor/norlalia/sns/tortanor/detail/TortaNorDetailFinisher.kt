/*
 * Finishes its activity; its method reference serves as the page's back action.
 */
package net.garvalor.norlalia.sns.tortanor.detail

class TortaNorDetailFinisher(private val activity: TortaNorDetailActivity) {

    fun finishActivity() {
        activity.finish()
    }
}
