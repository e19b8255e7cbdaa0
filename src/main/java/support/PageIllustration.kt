package support

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

// An onboarding page's picture (a drawable id), in compiled form; a null modifier is the default.
fun PageIllustration(illustration: Int, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    Image(painterResource(illustration), contentDescription = null, modifier = modifier ?: Modifier)
