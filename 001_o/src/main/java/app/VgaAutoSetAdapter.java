package app;

/**
 * Declares no members; all behaviour is inherited from ListenerBase.
 */
@Preserved
public class VgaAutoSetAdapter extends ListenerBase {}
