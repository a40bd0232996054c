/*
 * Finishes its activity; its method reference serves as the page's back action.
 */
package net.garvalor.norlalia.sns.odai.detail

class OdaiDetailFinisher(private val activity: OdaiDetailActivity) {

    fun finishActivity() {
        activity.finish()
    }
}
