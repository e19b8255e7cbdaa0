/*
 * Turns a Compose LocaleList into an android.os.LocaleList, either wrapped in a LocaleSpan or set
 * as a text paint's locales. Each locale's platformLocale is cast to AndroidLocale to reach its
 * java Locale.
 */
package locale

import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint

object LocaleHelper {

    /**
     * Converts a Compose [LocaleList] to an Android [LocaleSpan].
     */
    fun toLocaleSpan(localeList: LocaleList): Any {
        // Order is kept, so the first locale stays the preferred one in the result.
        val androidLocales = localeList.localeList.map { locale ->
            (locale.platformLocale as AndroidLocale).javaLocale
        }
        return LocaleSpan(android.os.LocaleList(*androidLocales.toTypedArray()))
    }

    /**
     * Applies a [LocaleList] to an [AndroidTextPaint].
     */
    fun applyTextLocales(textPaint: AndroidTextPaint, localeList: LocaleList) {
        val androidLocales = localeList.localeList.map { locale ->
            (locale.platformLocale as AndroidLocale).javaLocale
        }
        textPaint.textLocales = android.os.LocaleList(*androidLocales.toTypedArray())
    }
}
