package o;

/** The account that {@link AccountChecker#check} is asked about. */
public class AccountRequest {
    public String accountName;
}
