// Adapter: s8.e_2 is R8's name for kotlin.text.MatcherMatchResult (private in the stdlib); a = its matcher.
package s8

import java.util.regex.Matcher

class e_2(@JvmField val a: Matcher)
