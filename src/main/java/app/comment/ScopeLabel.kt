/*
 * Shows a bordered text label naming a note's visibility, but only for the followers-only and
 * mutual-follow-only scopes; any other scope emits nothing.
 */
package app.comment

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.IconButtonTextStyles
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope

@Composable
fun ScopeLabel(scope: NorlaliaNoteScope) {
    // フォロワー限定・相互フォロー限定のときだけラベルを表示する
    if (scope == NorlaliaNoteScope.FOLLOWERS || scope == NorlaliaNoteScope.MUTUAL_FOLLOWERS) {
        // The error branch is never reached, since the enclosing if admits only these two scopes.
        // It only completes the if-expression so stringResource always receives a resource id.
        Text(
            stringResource(
                if (scope == NorlaliaNoteScope.FOLLOWERS) R.string.followers_only
                else if (scope == NorlaliaNoteScope.MUTUAL_FOLLOWERS) R.string.mutual_follow_only
                else error("考慮されていないScopeです")
            ),
            modifier = Modifier
                .border(1.dp, colorResource(R.color.mono30), RoundedCornerShape(11.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = colorResource(R.color.text_secondary),
            style = IconButtonTextStyles.styleLabel,
        )
    }
}
