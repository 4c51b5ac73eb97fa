/*
 * Reports secure keypad flags through static methods that all read one shared INSTANCE. Each
 * static accessor calls read(), which forwards to a delegate wrapped by
 * getAppPackageNamesAllBlackLists.memoize. The accessor then casts the result to
 * isUseSecureKeypadEnabled and returns one flag from it.
 */
package o;

public final class SecureKeypadProvider implements getAppSignaturesAllWhiteLists
{
    private static SecureKeypadProvider INSTANCE;
    private final getAppSignaturesAllWhiteLists<isUseSecureKeypadEnabled> delegate;
    
    static {
        // Class initialization sets INSTANCE before any static accessor can run.
        SecureKeypadProvider.INSTANCE = new SecureKeypadProvider();
    }
    
    public static boolean useSecureKeypad() {
        // The cast is needed because read() returns Object; a value of another type would throw
        // ClassCastException.
        return ((isUseSecureKeypadEnabled)SecureKeypadProvider.INSTANCE.read()).useSecureKeypad();
    }
    
    public static boolean secureKeypadAllowed() {
        return ((isUseSecureKeypadEnabled)SecureKeypadProvider.INSTANCE.read()).secureKeypadAllowed();
    }
    
    public static boolean secureKeypadRequired() {
        return ((isUseSecureKeypadEnabled)SecureKeypadProvider.INSTANCE.read()).secureKeypadRequired();
    }
    
    public static boolean write() {
        return ((isUseSecureKeypadEnabled)SecureKeypadProvider.INSTANCE.read()).write();
    }
    
    private SecureKeypadProvider(final getAppSignaturesAllWhiteLists<isUseSecureKeypadEnabled> delegate) {
        super();
        // wrap the source so the flags are computed once and reused
        this.delegate = getAppPackageNamesAllBlackLists.memoize(delegate);
    }
    
    /**
     * Passes a fresh isNFCEnabled source to the private constructor for wrapping.
     */
    public SecureKeypadProvider() {
        this(getAppPackageNamesAllBlackLists.write(new isNFCEnabled()));
    }
    
    @Override
    public final Object read() {
        return this.delegate.read();
    }
}
