/*
 * Four start modes. Their ordinal() values run from 0 to 3 in declaration order, so reordering
 * them changes every ordinal.
 */
package app;

@o.ClassMetadata
public enum StartMode
{
	DEFAULT,
	LAZY,
	ATOMIC,
	UNDISPATCHED
}
