package app;

import o.ClassLookup;

/** The name the message-info factories of this package use for {@link ClassLookup}. */
interface MessageInfoFactory extends ClassLookup {
}
