/*
 * Declares an annotated ListenerBase subclass that adds no members of its own.
 */
package app;

@o.ClassMetadata
public class VgaAutoSetAdapter extends ListenerBase {}
