// Adapter: s8.j_2 is R8's name for the base of kotlin.text.MatcherMatchResult's groups collection.
package s8

abstract class j_2 : AbstractCollection<MatchGroup?>(), MatchGroupCollection
