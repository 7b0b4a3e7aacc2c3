package base;

import android.app.Activity;

/** MainActivity's base. The UI engine's own activity is not part of this build; a plain Activity takes its place. */
public class BaseActivity extends Activity {
}
