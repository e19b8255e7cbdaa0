// Stand-in for ML Kit's LanguageIdentifier (com.google.mlkit.nl.languageid): the app holds one but calls nothing on it.
package com.google.mlkit.nl.languageid

/**
 * Has no methods here; ML Kit's declares identifyLanguage and close.
 */
interface LanguageIdentifier
