// Stand-in for Compose UI text locales (androidx.compose.ui.text.intl): LocaleList, Locale, AndroidLocale.
package androidx.compose.ui.text.intl

class AndroidLocale(val javaLocale: java.util.Locale)

class Locale(val platformLocale: Any) {
    constructor(languageTag: String) : this(AndroidLocale(java.util.Locale.forLanguageTag(languageTag)))
}

class LocaleList(val localeList: List<Locale>)
