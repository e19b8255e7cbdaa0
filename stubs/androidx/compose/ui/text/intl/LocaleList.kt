// Stand-in for Compose UI text locales (androidx.compose.ui.text.intl): LocaleList, Locale, AndroidLocale.
package androidx.compose.ui.text.intl

class AndroidLocale(val javaLocale: java.util.Locale)

/** platformLocale: an AndroidLocale. */
class Locale(val platformLocale: Any)

class LocaleList(val localeList: List<Locale>)
