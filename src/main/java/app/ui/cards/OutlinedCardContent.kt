/*
 * Lays out a card body as two parts, emitted one after the other into the caller's layout. The
 * first is a list item with the title string, a leading icon and a trailing toggle that gets
 * enabled, highlighted and onClick. The second is a padded column holding the body text and a
 * full-width image clipped to 8 dp rounded corners.
 */
package app.ui.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun OutlinedCardContent(
    @StringRes titleRes: Int,
    icon: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit,
    highlighted: Boolean,
    @StringRes textRes: Int,
    @DrawableRes imageRes: Int
) {
    ListItem(
        headlineContent = { Text(text = stringResource(titleRes)) },
        leadingContent = { OutlinedCardIcon(icon) },
        trailingContent = { CardToggleButton(enabled, highlighted, onClick = onClick) }
    )
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = stringResource(textRes))
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
        )
        // The empty spacer still counts as a child, so spacedBy leaves 16 dp below the image as
        // bottom space.
        Spacer(Modifier)
    }
}
