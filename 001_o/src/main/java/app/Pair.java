/*
 * Immutable, serializable pair of two nullable values with value-based equality. equals compares
 * both fields through Checks.areEqual. hashCode computes 31 times the first hash plus the second
 * hash, counting null as 0. toString prints "(first, second)".
 */
package app;

import java.io.Serializable;

@o.ClassMetadata
public final class Pair<A, B> implements Serializable
{
	public final A first;
	public final B second;
	
	public Pair(A first, B second)
	{
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append('(');
		sb.append(this.first);
		sb.append(", ");
		sb.append(this.second);
		sb.append(')');
		return sb.toString();
	}
	
	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof Pair))
		{
			return false;
		}
		Pair other2 = (Pair) other;
		if (!Checks.areEqual(this.first, other2.first))
		{
			return false;
		}
		return Checks.areEqual(this.second, other2.second);
	}
	
	@Override
	public final int hashCode()
	{
		A a = this.first;
		// Example: first hashing to 2 and second to 5 gives 2 * 31 + 5 = 67. A null first with a
		// second hashing to 5 gives 5.
		int hashCode = (a == null ? 0 : a.hashCode()) * 31;
		B b = this.second;
		return hashCode + (b != null ? b.hashCode() : 0);
	}
}
