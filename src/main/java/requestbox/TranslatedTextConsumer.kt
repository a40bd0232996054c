/*
 * Receives translated text for one request row, hides that row's translating indicator, then
 * stores the text.
 */
package requestbox

import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class TranslatedTextConsumer constructor(val viewModel: RequestBoxRequestViewModel) : io.reactivex.rxjava3.functions.Consumer<String> {

    override fun accept(translatedText: String) {
        viewModel.translatingInfoType.value = InfoView.InfoState.HiddenState
        viewModel.translatedText.value = translatedText
    }

}
