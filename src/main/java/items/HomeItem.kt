package items

// One entry of the home list: the capture card, the language card and the alternate-mode capture card.
enum class HomeItem {
    CAPTURE, LANGUAGES, ALTERNATE_CAPTURE;

    /**
     * type returns the entry itself, not a separate tag.
     */
    val type get() = this
}
