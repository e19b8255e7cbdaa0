package model

// What a list row needs to know: the item shown as selected.
data class ItemModel(val selected: Any?)
