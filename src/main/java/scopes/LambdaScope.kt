package scopes

// Receiver of a text field's keyboard action block.
interface LambdaScope
