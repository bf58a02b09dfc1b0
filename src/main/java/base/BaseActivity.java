package base;

import android.app.Activity;

/**
 * Superclass of the app's screens.
 */
public class BaseActivity extends Activity
{
}
