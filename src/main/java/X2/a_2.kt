package X2

// One subtitle: its text a and its second line b.
class a_2(@JvmField val a: String?, @JvmField val b: String?)
