package view

// Owner of the saved state registry, kept in a view's tag.
interface ViewTagValue
