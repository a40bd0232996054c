package requestbox

import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class TranslatedTextConsumer constructor(val viewModel: RequestBoxRequestViewModel) : yg.c_2<String> {

    override fun accept(translatedText: String) {
        // The translating indicator is hidden before the text is set, so both never show together.
        viewModel.translatingInfoType.k(InfoView.InfoState.HiddenState)
        viewModel.translatedText.k(translatedText)
    }

}
