// Adapter: errors.UnmatchedBranchException is an invented name for kotlin.NoWhenBranchMatchedException.
package errors

typealias UnmatchedBranchException = NoWhenBranchMatchedException
