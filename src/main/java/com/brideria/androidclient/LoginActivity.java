/*
 * Reads the typed email and password when the sign-in button is clicked and sends them through the
 * TabataService from Globals on a background LoginTask. A successful answer is saved under
 * "email", "token" and "id" in the private "GLOBAL" preferences, and then the screen closes. Any
 * RetrofitError becomes a null result, so onPostExecute on the main thread shows login_error,
 * saves nothing and keeps the screen open.
 */
package com.brideria.androidclient;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brideria.androidclient.api.TabataService;
import com.brideria.androidclient.api.models.LoginRequest;
import com.brideria.androidclient.api.models.LoginResponse;

import retrofit.RetrofitError;

/**
 * Signs the user in, stores the session in the "GLOBAL" preferences and returns to
 * EstablishmentActivity, which then loads the establishments.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Button signInButton = (Button) findViewById(R.id.signInButton);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time so that the current text is sent. The email
                // must be passed first and the password second, because doInBackground reads them
                // in that order.
                EditText email = (EditText) findViewById(R.id.emailText);
                EditText password = (EditText) findViewById(R.id.passwordText);

                // An AsyncTask runs only once, so each click builds a new one; two quick clicks
                // start two sign-in calls.
                LoginTask loginTask = new LoginTask();
                loginTask.execute(email.getText().toString(), password.getText().toString());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No establishments are known before signing in, so there is no menu to show.
        return false;
    }

    //============================================
    //  Sub-classes
    //============================================

    public class LoginTask extends AsyncTask<String, Void, LoginResponse> {

        @Override
        protected LoginResponse doInBackground(String... params) {
            TabataService tabata = Globals.getInstance().getService();

            LoginRequest request = new LoginRequest();
            request.setEmail(params[0]);
            request.setPassword(params[1]);

            try {
                return tabata.login(request);
            } catch (RetrofitError e) {
                // A refused password and a network failure both end here, so the user sees the
                // same message for either.
                return null;
            }
        }

        @Override
        protected void onPostExecute(LoginResponse login) {
            if (login == null) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.login_error,
                        Toast.LENGTH_SHORT);
                toast.show();
                return;
            }

            SharedPreferences.Editor editor = getSharedPreferences("GLOBAL", MODE_PRIVATE).edit();
            editor.putString("email", login.getEmail());
            editor.putString("token", login.getToken());
            editor.putInt("id", login.getId());
            // apply writes to disk later but updates the in-memory values at once, so screens
            // opened after finish already read the session.
            editor.apply();

            finish();
        }

    }

}
