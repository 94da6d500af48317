// Stand-in for AndroidX's FragmentActivity: a ComponentActivity.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
}
