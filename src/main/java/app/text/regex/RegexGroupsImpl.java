/*
 * Abstract subclass of RegexGroupsBase that declares nothing further.
 */
package app.text.regex;

public abstract class RegexGroupsImpl extends RegexGroupsBase {
}
