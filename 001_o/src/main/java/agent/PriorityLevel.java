/*
 * Three priority levels whose declaration order, DEFAULT, VERY_LOW, HIGHEST, fixes their ordinals.
 */
package agent;

public enum PriorityLevel
{
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
