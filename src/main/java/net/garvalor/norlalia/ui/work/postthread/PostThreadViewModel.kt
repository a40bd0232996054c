/*
 * Holds the screen's LiveData shared by the activity's binding and the presenter. The text starts
 * empty, the counter at "140" and the post button disabled, so posting stays off until text is
 * entered.
 */
package net.garvalor.norlalia.ui.work.postthread

import androidx.lifecycle.MutableLiveData

data class PostThreadViewModel(
    val postLabel: MutableLiveData<String> = MutableLiveData(),
    val profileImageUrl: MutableLiveData<String> = MutableLiveData(),
    val text: MutableLiveData<String> = MutableLiveData(""),
    val remainingNumberOfCharactersText: MutableLiveData<String> = MutableLiveData("140"),
    val postButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
)
