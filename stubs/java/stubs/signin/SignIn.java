/*
 * Stand-in for the sign-in service: there is no login screen. The server answers with the
 * session that the settings already hold, or refuses when it knows none.
 */
package stubs.signin;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.user.model.AuthResponse;

public class SignIn extends ServiceClient {

    public void signIn(ResponseCallback<AuthResponse> callback) {
        post("/auth/signIn", params(), AuthResponse.class, callback);
    }
}
