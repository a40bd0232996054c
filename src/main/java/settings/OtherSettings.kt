/*
 * Lays out the "other settings" section as a heading followed by seven tappable rows, each passing
 * its click straight to the matching callback. It keeps no state, because the caller supplies
 * every action and this composable only fixes the labels and their order. Rows come from resource
 * strings, so the titles follow the app's locale.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.save.ui.PremiumOption
import app.save.ui.TitledSection
import net.garvalor.norlalia.R

@Composable
fun OtherSettings(
    onClickNorlaliaTwitter: () -> Unit,
    onClickHelp: () -> Unit,
    onClickGuideline: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickTermsOfService: () -> Unit,
    onClickFeedback: () -> Unit,
    onClickInquiry: () -> Unit
) {
    // Full width, so every row and spacer stretches across the screen.
    Column(modifier = Modifier.fillMaxWidth()) {
        TitledSection(title = stringResource(R.string.other_settings))
        // 公式Twitter
        PremiumOption(
            title = stringResource(R.string.twitter),
            onClick = onClickNorlaliaTwitter
        )
        // A 1dp spacer sits between each pair of rows, six in all, with none after the last row. A
        // new row therefore needs a spacer before it to keep the gaps uniform.
        Spacer(modifier = Modifier.height(1.dp))
        // ヘルプ
        PremiumOption(
            title = stringResource(R.string.help),
            onClick = onClickHelp
        )
        Spacer(modifier = Modifier.height(1.dp))
        // ガイドライン
        PremiumOption(
            title = stringResource(R.string.guidelines),
            onClick = onClickGuideline
        )
        Spacer(modifier = Modifier.height(1.dp))
        // プライバシーポリシー
        PremiumOption(
            title = stringResource(R.string.privacy),
            onClick = onClickPrivacyPolicy
        )
        Spacer(modifier = Modifier.height(1.dp))
        // 利用規約
        PremiumOption(
            title = stringResource(R.string.terms),
            onClick = onClickTermsOfService
        )
        Spacer(modifier = Modifier.height(1.dp))
        // フィードバック
        PremiumOption(
            title = stringResource(R.string.feedback),
            onClick = onClickFeedback
        )
        Spacer(modifier = Modifier.height(1.dp))
        // お問い合わせ
        PremiumOption(
            title = stringResource(R.string.contact_us),
            onClick = onClickInquiry
        )
    }
}
