package app.ui

// One subtitle: its text a and its second line b.
class Subtitle(@JvmField val a: String?, @JvmField val b: String?)
