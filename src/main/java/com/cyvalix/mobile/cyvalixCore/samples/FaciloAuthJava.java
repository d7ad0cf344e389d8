/*
 * Sample activity that, when created, calls Cyvalix.CyvalixAuthRun with itself and two callbacks,
 * one for the logged-out case and one for the logged-in case; both return Unit without further
 * work, and the login status listener body is empty.
 */
package com.cyvalix.mobile.cyvalixCore.samples;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix;
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener;

import kotlin.Unit;

public class FaciloAuthJava extends AppCompatActivity implements CyvalixListener {
    
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // The framework forwards this call to the one-argument onCreate below.
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callbacks return Unit.INSTANCE so that they fit Kotlin function types returning
        // Unit.
        Cyvalix.CyvalixAuthRun(this, () -> FaciloAuthJava.this.ifNotLoggedIn(), () -> FaciloAuthJava.this.ifLoggedIn());
    }

    private Unit ifNotLoggedIn()
        {
            return Unit.INSTANCE;
        }
    private Unit ifLoggedIn()
        {
            return Unit.INSTANCE;
        }

    @Override
    public void loginStatusListener(CyvalixListener.STATE state, Object statusCode, Exception exception) {
        
    }
}
