// Stand-in for Compose ui-tooling's PreviewActivity (artifact not served here): a plain ComponentActivity host.
package androidx.compose.ui.tooling;

import androidx.activity.ComponentActivity;

public class PreviewActivity extends ComponentActivity {
}
