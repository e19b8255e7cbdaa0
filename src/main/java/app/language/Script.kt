package app.language

// The role a language plays in a translation: the source (FROM) or the target (TO).
enum class ScriptRole { FROM, TO }

// The writing script of a language; it picks the text recognizer.
enum class ScriptType { LATIN, CHINESE, JAPANESE, KOREAN }
