package qm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.save.ui.DotImage
import app.save.ui.TitleButton
import button.ButtonSize
import net.garvalor.norlalia.R

/**
 * Header of a battle event: banner, description, both teams' points and one join button a team;
 * a join button hands its team's tag to onClickJoin.
 */
@Composable
fun TortaNorBattleHeader(
    viewModel: TortaNorBattleHeaderViewModel,
    onClickJoin: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp)
    ) {
        DotImage(viewModel.bannerImageUrl, Modifier.fillMaxWidth().aspectRatio(1.7297298f))
        Spacer(Modifier.height(16.dp))
        Text(text = viewModel.description, color = colorResource(R.color.text_black), fontSize = 14.sp)
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.current_points),
            color = colorResource(R.color.text_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700
        )
        Spacer(Modifier.height(12.dp))
        Row {
            Text(text = viewModel.teamOnePoint.toString(), color = Color(viewModel.teamOneColor), fontSize = 20.sp)
            Spacer(Modifier.width(24.dp))
            Text(text = viewModel.teamTwoPoint.toString(), color = Color(viewModel.teamTwoColor), fontSize = 20.sp)
        }
        Spacer(Modifier.height(24.dp))
        TitleButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.battle_event_join_as, viewModel.teamOneName),
            buttonSize = ButtonSize.M(),
            buttonColor = Color(viewModel.teamOneColor),
            onClick = { onClickJoin(viewModel.teamOneTag) }
        )
        Spacer(Modifier.height(16.dp))
        TitleButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.battle_event_join_as, viewModel.teamTwoName),
            buttonSize = ButtonSize.M(),
            buttonColor = Color(viewModel.teamTwoColor),
            onClick = { onClickJoin(viewModel.teamTwoTag) }
        )
        Spacer(Modifier.height(24.dp))
        Image(painterResource(R.drawable.everyones_pixelart), null, Modifier.width(277.dp).height(30.dp))
        Spacer(Modifier.height(8.dp))
    }
}
