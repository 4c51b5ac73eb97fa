package app;

/** Something that makes a copy of itself (see {@link AbstractCopyable}). */
public interface Copyable extends Cloneable {
    Copyable copy();
}
