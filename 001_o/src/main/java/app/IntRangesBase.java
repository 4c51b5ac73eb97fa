/*
 * Empty base class with no members, extended by IntRanges.
 */
package app;

class IntRangesBase {
}
