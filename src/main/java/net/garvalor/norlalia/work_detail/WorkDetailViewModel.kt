/*
 * Binding root that exposes the user summary view model; assign it before reading it.
 */
package net.garvalor.norlalia.work_detail

import android.databinding.BaseObservable

class WorkDetailViewModel : BaseObservable() {
    lateinit var userSummaryViewModel: UserSummaryViewModel
}
