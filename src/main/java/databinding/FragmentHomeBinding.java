/*
 * Holds the home fragment's views: a scrolling root, five buttons and four text views, each set
 * once by the constructor. It only stores references; click handling and text come from the code
 * that receives the binding.
 */
package databinding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/** View binding of fragment_home. */
public final class FragmentHomeBinding {
    public final ScrollView root;
    public final Button startButton;
    public final Button stopButton;
    public final Button shareButton;
    public final Button rateButton;
    public final Button checkButton;
    public final TextView statusText;
    public final TextView versionText;
    public final TextView warningText;
    public final TextView moneyIcon;

    public FragmentHomeBinding(ScrollView root, Button startButton, Button stopButton, Button shareButton, Button rateButton,
            Button checkButton, TextView statusText, TextView versionText, TextView warningText, TextView moneyIcon) {
        this.root = root;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.checkButton = checkButton;
        this.statusText = statusText;
        this.versionText = versionText;
        this.warningText = warningText;
        this.moneyIcon = moneyIcon;
    }
}
