package o

/**
 * Picture values of the Cvte SDK functions: the agent's levels run from 0 to 100.
 */

/** The value kept within 0..max. */
internal fun clamp(value: Int, max: Int): Int = value.coerceIn(0, max)

/** A 0..100 level turned into the same share of a 0..max range. */
internal fun scale(level: Int, max: Int): Int = level * max / 100
