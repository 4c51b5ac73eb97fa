/*
 * Holds a user's NN value and type in fields and registers four named params in order: userNN,
 * userType, isLoggedIn from the boolean, and UserName from the userName field.
 */
package o;

public final class UserParams extends ParamHolder {
    String userName;
    String userNN;
    int userType;

    public UserParams(String str, int i, boolean z) {
        userNN = str;
        userType = i;

        StringValue value = new StringValue(str);
        addParam(new Param("userNN", value));

        IntValue value2 = new IntValue(i);
        addParam(new Param("userType", value2));

        BoolValue value3 = new BoolValue(z);
        addParam(new Param("isLoggedIn", value3));

        StringValue value4 = new StringValue(userName);
        addParam(new Param("UserName", value4));
    }
}
