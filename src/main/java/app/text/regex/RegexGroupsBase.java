/*
 * Abstract subclass of s8.j_2 that declares no members of its own.
 */
package app.text.regex;

public abstract class RegexGroupsBase extends s8.j_2 {
}
