package net.garvalor.norlalia.ui.tortanor.detail.battle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.LocalPixelartImage
import net.garvalor.norlalia.component.compose.PixelartImage
import net.garvalor.norlalia.model.api.ColorCode
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

/**
 * Lays out the battle event header top to bottom: banner, description, the current points of both
 * teams, a join button per team and a closing image. Clicking a button calls onClickJoin with that
 * team's tag, not its display name.
 */
@Composable
fun TortaNorDetailBattleHeader(
    viewModel: TortaNorDetailBattleHeaderViewModel,
    onClickJoin: (String) -> Unit,
) {
    // Padding is set only on start, top and end, so the header has no bottom inset of its own. The
    // last spacer in the column provides the gap below.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp)
    ) {
        // The width fills the column and aspectRatio sets the height as width divided by the
        // ratio. For example, a 346dp width gives a banner about 200dp tall.
        PixelartImage(
            viewModel.bannerImageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7297298f)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = viewModel.description,
            color = colorResource(net.garvalor.norlalia.R.color.text_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.W400
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.current_points),
            color = colorResource(id = net.garvalor.norlalia.R.color.text_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The arguments go in pairs, point then color, team one before team two. Swapping any of
        // them would show a score in the other team's color.
        BattleEventPoints(
            viewModel.teamOnePoint,
            viewModel.teamOneColor,
            viewModel.teamTwoPoint,
            viewModel.teamTwoColor
        )
        Spacer(modifier = Modifier.height(6.dp))
        // The two explanatory lines below sit directly on top of each other with no spacer between
        // them.
        Text(
            text = stringResource(id = R.string.explain_work_points),
            color = colorResource(id = net.garvalor.norlalia.R.color.text_gray),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )
        Text(
            text = stringResource(id = R.string.explain_like_points),
            color = colorResource(id = net.garvalor.norlalia.R.color.text_gray),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.which_team),
            color = colorResource(id = net.garvalor.norlalia.R.color.text_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The team name only fills the placeholder in the battle_event_join_as title. The value
        // handed to onClickJoin is teamOneTag, so the title and the callback come from separate
        // fields.
        NorlaliaButton(
            title = stringResource(id = R.string.battle_event_join_as, viewModel.teamOneName),
            color = Color(viewModel.teamOneColor),
            fontSize = 16.sp,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = { onClickJoin(viewModel.teamOneTag) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This button mirrors the first one using the team two fields. Its title, color and tag
        // must all come from team two, or the button would look like one team but join the other.
        NorlaliaButton(
            title = stringResource(id = R.string.battle_event_join_as, viewModel.teamTwoName),
            color = Color(viewModel.teamTwoColor),
            fontSize = 16.sp,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = { onClickJoin(viewModel.teamTwoTag) }
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The image has a fixed size of 277dp by 30dp. Unlike the banner, it does not stretch with
        // the column width and stays centered by the column's horizontal alignment.
        LocalPixelartImage(
            Modifier
                .width(277.dp)
                .height(30.dp),
            R.drawable.everyones_pixelart
        )
        // This 8dp spacer is the only space below the image, because the column's padding leaves
        // out the bottom edge.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Renders the header with fixed sample data and a click handler that does nothing, so pressing
 * either join button in the preview has no effect.
 */
@Preview
@Composable
fun TortaNorBattleHeaderPreview() {
    TortaNorDetailBattleHeader(
        viewModel = TortaNorDetailBattleHeaderViewModel(
            bannerImageUrl = "https://storage.example/official_events/banner/Film_ja.gif",
            description = "企画の説明が書いてある！企画の説明が書いてある！企画の説明が書いてある！企画の説明が書いてある！企画の説明が書いてある！企画の説明が書いてある！企画の説明が書いてある！企画の説明が書いてある！",
            teamOneName = "Angel",
            teamOneColor = ColorCode(125, 218, 233, 255).color,
            teamOnePoint = 100,
            teamOneTag = "Devil",
            teamTwoName = "悪魔",
            teamTwoColor = ColorCode(208, 71, 143, 255).color,
            teamTwoPoint = 120,
            teamTwoTag = "Devil"
        ),
        onClickJoin = { }
    )
}
