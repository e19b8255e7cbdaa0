// Stand-in for Compose UI's Placeable.PlacementScope under an invented package.
package measure

typealias PlacementScope = layout.PlacementScope
