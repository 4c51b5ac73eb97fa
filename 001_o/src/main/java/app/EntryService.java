package app;

/** The service that a {@link ServiceEntryPoint} hands out. */
public interface EntryService {
}
